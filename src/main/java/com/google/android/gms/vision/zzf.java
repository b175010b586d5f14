/*
 * Defines two data classes that are built from bytes and described through one dispatch method
 * each. zza holds a list of zzb entries. zzb holds two ints, each with a presence bit in zzbf,
 * plus a list of strings. Each class keeps one shared default instance and passes it to zzgs.zza
 * when the class loads. That instance also seeds byte parsing, the nested companion class and a
 * parser that is created on first request. Callers get a zza from bytes with the static
 * zza(byte[]) and read its zzb items through zze().
 */
package com.google.android.gms.vision;

import com.google.android.gms.internal.vision.zzgs;
import com.google.android.gms.internal.vision.zzgz;
import com.google.android.gms.internal.vision.zzhc;
import com.google.android.gms.internal.vision.zzie;
import com.google.android.gms.internal.vision.zzil;

import java.util.List;

public final class zzf {
  public static final class zza extends
      zzgs<zzf.zza, zzf.zza.zza_2> implements zzie {
    private static volatile zzil<zzf.zza> zzbd;
    private static final zzf.zza zzbc = new zzf.zza();
    private zzgz<zzf.zzb> zzbb = zzgh();

    static {
      // Static initializers run in textual order, so zzbc is already assigned here and a non-null
      // instance is passed.
      zzgs.zza(zzf.zza.class, zzbc);
    }

    private zza() {}

    /**
     * Returns the stored list object itself rather than a new one, so it shows the field's current
     * contents.
     */
    public final List<zzf.zzb> zze() {
      return zzbb;
    }

    /**
     * Delegates to zzgs.zza with the default instance; any zzhc thrown there reaches the caller
     * unchanged.
     */
    public static zzf.zza zza(byte[] bytes) throws zzhc {
      return zzgs.zza(zzbc, bytes);
    }

    @Override
    protected final java.lang.Object zza(
        int method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // The method number is remapped through zzg.zzbe before switching. A number below 1 or past
      // that array's length throws ArrayIndexOutOfBoundsException, and a mapped value outside 1 to
      // 7 falls through to the UnsupportedOperationException below.
      switch (zzg.zzbe[method - 1]) {
        case 1: {
          return new zzf.zza();
        }
        case 2: {
          return new zza_2();
        }
        case 3: {
          java.lang.Object[] objects = new java.lang.Object[] {
              "", zzf.zzb.class
          };
          java.lang.String info =
              "";
          return zza(zzbc, info, objects);
          }
        case 4: {
          return zzbc;
        }
        case 5: {
          // Parser is created lazily and shared.
          zzil<zzf.zza> parser = zzbd;
          // Double-checked locking: the volatile field lets this unlocked read see a fully built
          // parser, and the second read under the class lock stops two threads from each creating
          // one.
          if (parser == null) {
            synchronized (zzf.zza.class) {
              parser = zzbd;
              if (parser == null) {
                parser =
                    new zzgs.zzc<zzf.zza>(zzbc);
                zzbd = parser;
              }
            }
          }
          return parser;
        }
        case 6: {
          return (byte) 1;
        }
        case 7: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final class zza_2 extends
        zzgs.zza<zzf.zza, zza_2> implements
        zzie {
      private zza_2() {
        // Private, so instances come only from case 2 of the dispatch method above.
        super(zzf.zza.zzbc);
      }

    }
  }

  public static final class zzb extends
      zzgs<zzf.zzb, zzf.zzb.zza> implements zzie {
    private static volatile zzil<zzf.zzb> zzbd;
    private static final zzf.zzb zzbj = new zzf.zzb();
    private int zzbf;
    private int zzbg;
    private int zzbh;
    private zzgz<String> zzbi = zzgs.zzgh();

    static {
      zzgs.zza(zzf.zzb.class, zzbj);
    }

    private zzb() {}

    /**
     * Bit value 1 of zzbf marks whether zzbg is present; zzh returns zzbg whatever this bit says.
     */
    public final boolean zzg() {
      return (zzbf & 1) != 0;
    }

    public final int zzh() {
      return zzbg;
    }

    /**
     * Bit value 2 of zzbf marks zzbh the same way, so zzbf = 3 means both ints are present and
     * zzbf = 2 means only zzbh is.
     */
    public final boolean zzi() {
      return (zzbf & 2) != 0;
    }

    public final int zzj() {
      return zzbh;
    }

    public final List<String> zzk() {
      return zzbi;
    }

    @Override
    protected final java.lang.Object zza(
        int method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // Works like zza's dispatch; only the types, the default instance zzbj and the object array
      // differ.
      switch (zzg.zzbe[method - 1]) {
        case 1: {
          return new zzf.zzb();
        }
        case 2: {
          return new zzf.zzb.zza();
        }
        case 3: {
          java.lang.Object[] objects = new java.lang.Object[] {
              "", "", "", ""
          };
          java.lang.String info =
              "";
          return zza(zzbj, info, objects);
          }
        case 4: {
          return zzbj;
        }
        case 5: {
          // Parser is created lazily and shared.
          zzil<zzf.zzb> parser = zzbd;
          if (parser == null) {
            synchronized (zzf.zzb.class) {
              parser = zzbd;
              if (parser == null) {
                parser =
                    new zzgs.zzc<zzf.zzb>(zzbj);
                zzbd = parser;
              }
            }
          }
          return parser;
        }
        case 6: {
          return (byte) 1;
        }
        case 7: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final class zza extends
        zzgs.zza<zzf.zzb, zzf.zzb.zza> implements
        zzie {
      private zza() {
        super(zzf.zzb.zzbj);
      }

    }
  }
}
