#!/usr/bin/env bash
# One step before Maven: Debian's aapt 1 + framework-res.apk (resource APK for Robolectric).
# Then `mvn -q test` by default (any goal works: ./build.sh -q verify).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if [ $# -eq 0 ]; then set -- -q test -Dkotlin.compiler.daemon=false; fi
exec mvn "$@"
