/*
 * Builds the Dagger component tree that Hilt uses to inject this Android application, from an
 * app-wide singleton root down to services, activities, fragments, views and view models. Each
 * child component is a subcomponent reached through a small module that lists it and binds its
 * Builder to the matching Hilt builder interface, so Hilt's component managers can ask the parent
 * graph for a builder by that generic type. The tree runs from SingletonC to ActivityRetainedC and
 * ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and
 * ViewC, and from FragmentC to ViewWithFragmentC. Each level carries its own scope annotation, so
 * a scoped binding lives as long as the component instance that holds it. View models are wired in
 * two halves: key modules in the retained component and binding modules in the view model
 * component.
 */
package com.za.epost.manager;

import com.za.epost.manager.di.AppModule;
import com.za.epost.manager.presentation.app_start.AppStartViewModel_HiltModules;
import com.za.epost.manager.presentation.app_start.QrCodeViewModel_HiltModules;
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel_HiltModules;
import com.za.epost.manager.presentation.app_start.sections.choose_postoffice.ChoosePostOfficeViewModel_HiltModules;
import com.za.epost.manager.presentation.bluetoothPrint.BluetoothPrintViewModel_HiltModules;
import com.za.epost.manager.presentation.cod.CodViewModel_HiltModules;
import com.za.epost.manager.presentation.cod.complete_cod.DetailCodCompleteViewModel_HiltModules;
import com.za.epost.manager.presentation.cod.pending_cod.DetailCodPendingViewModel_HiltModules;
import com.za.epost.manager.presentation.emo.create.CreateEmoViewModel_HiltModules;
import com.za.epost.manager.presentation.emo.detail.DetailEmoViewModel_HiltModules;
import com.za.epost.manager.presentation.emo.inbound.EmoInboundViewModel_HiltModules;
import com.za.epost.manager.presentation.emo.outbound.EmoOutboundViewModel_HiltModules;
import com.za.epost.manager.presentation.finance.daily_finance.DailyFinanceViewModel_HiltModules;
import com.za.epost.manager.presentation.finance.detail.DailyFinanceDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.finance.detail.DailyFinanceEditViewModel_HiltModules;
import com.za.epost.manager.presentation.forward.label.DetailForwardLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.forward.label.ForwardLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagViewModel_HiltModules;
import com.za.epost.manager.presentation.forward.search.ForwardMailbagSearchViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.add_label.sections.Accept_AddLabelAbroadViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.complete_label.Accept_CompleteLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.detail.CompleteDeliverViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.pending_label.Accept_PendingLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.return_label.Accept_ReturnLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.return_label.SentbacktoCustomerViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.scan_label.Accept_ScanLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.scan_label.helpScan.HelpScanDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.scan_label.helpScan.HelpScanViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.scan_label.sections.SearchDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.search_label.SearchLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.smart_envelope.CreateSmartEnvelopeViewModel_HiltModules;
import com.za.epost.manager.presentation.label_accept.smart_envelope.ReceiveMissSmartEnvelopeViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.DeliverySearchViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.complete_label.Delivery_CompleteLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.fail_label.Delivery_FailLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.pending_label.Delivery_PendingLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.return_label.Delivery_ReturnLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_delivery.send_back.DeliverySendBackLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.complete_label.detail.Handover_CompleteDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.complete_label.list.Handover_CompleteLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.pending_label.detail.Handover_PendingDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.pending_label.list.Handover_PendingLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.start_label.comfirm.Handover_StartConfirmViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.start_label.detail.Handover_StartDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_handover.start_label.list.Handover_StartLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.label_transfer.start_label.detail.CompleteHandOverViewModel_HiltModules;
import com.za.epost.manager.presentation.label_transfer.start_label.detail.Transfer_StartDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.label_transfer.start_label.list.Transfer_StartLabelViewModel_HiltModules;
import com.za.epost.manager.presentation.login.LoginViewModel_HiltModules;
import com.za.epost.manager.presentation.lost_and_dead.dead_mail.DeadMailViewModel_HiltModules;
import com.za.epost.manager.presentation.lost_and_dead.lost_item.LostItemViewModel_HiltModules;
import com.za.epost.manager.presentation.lost_and_dead.temporary_confirm.TemporaryConfirmViewModel_HiltModules;
import com.za.epost.manager.presentation.mailbag.MailbagDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.mailbag.MailbagSearchViewModel_HiltModules;
import com.za.epost.manager.presentation.mailbag.inbound.MailbagInboundViewModel_HiltModules;
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundViewModel_HiltModules;
import com.za.epost.manager.presentation.mailbag.outbound.add_chaw.CreateOutboundMailbagViewModel_HiltModules;
import com.za.epost.manager.presentation.others.announcement.AnnouncementViewModel_HiltModules;
import com.za.epost.manager.presentation.others.announcement.detail.AnnouncementDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.others.app_list.AppListViewModel_HiltModules;
import com.za.epost.manager.presentation.others.po_box.PoBoxDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.others.po_box.PostBoxListViewModel_HiltModules;
import com.za.epost.manager.presentation.others.post_office.PostOfficeDetailViewModel_HiltModules;
import com.za.epost.manager.presentation.others.post_office.PostOfficeListViewModel_HiltModules;
import com.za.epost.manager.presentation.others.weight_setting.WeightSettingViewModel_HiltModules;
import com.za.epost.manager.presentation.payment.ChoosePaymentViewModel_HiltModules;
import com.za.epost.manager.presentation.payment.OnePayViewModel_HiltModules;
import com.za.epost.manager.presentation.price_change.PriceChangeViewModel_HiltModules;
import com.za.epost.manager.presentation.price_change.ScanPriceChangeViewModel_HiltModules;
import com.za.epost.manager.presentation.report.chaw.ReportChawViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.buyer_info.BuyerInfoViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.canton.CartonListViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.envelope.EnvelopeListViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.item_checkout.ItemCheckoutViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.post_card.PostCardListViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.postage_stamp.PostageStampListViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.sell_item_list.SellItemListViewModel_HiltModules;
import com.za.epost.manager.presentation.sale.smart_envelope.SmartEnvelopeListViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds no state or logic; every behavior lives in the nested types, which Dagger reads through
 * their annotations. The nested builder modules are interfaces with no access modifier, so they
 * are package-private, yet the component annotations in this file can still name them.
 */
public final class MPOfficerApplication_HiltComponents {
  /**
   * The private constructor keeps the holder itself from ever being instantiated; only its nested
   * static types are used.
   */
  private MPOfficerApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MPOfficerApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than the root, so every ViewModelC is a child of an
   * activity-retained component. A view model can therefore inject retained-scoped objects and
   * share them with the other view models of the same activity, on top of the singleton bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases the concrete builder to ViewModelComponentBuilder, the type the view model factory
     * asks for when it creates a view model component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The body is empty because the seed and build methods are inherited from
     * ViewWithFragmentComponentBuilder; the nested interface only gives Dagger a concrete builder
     * type to implement.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so this builder is reachable only from a fragment's graph, never from
   * an activity's or the root's.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this binding through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views hosted directly by an activity. Its parent is ActivityC, so it sees
   * activity, retained and singleton bindings but not fragment ones, and one instance exists per
   * view that requests injection.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Empty on purpose: ViewComponentBuilder supplies the methods that take the view and build the
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which is what places ViewC under the activity level of the tree.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Fetched by ViewComponentManager through the ViewComponentBuilderEntryPoint implemented by
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Used by ActivityComponentManager, which obtains it through the
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC, hands in the activity, and builds
    // the component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making each ActivityC a child of the retained component so
   * that activity bindings can depend on retained-scoped ones.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to the generic ActivityComponentBuilder that the activity
     * component manager requests.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which puts ActivityRetainedC directly under the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * ActivityRetainedComponentManager gets this builder through the entry point that SingletonC
     * implements, then builds one retained component per activity across its recreations.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Each KeyModule adds its view model's class key to the key set that HiltViewModelFactory checks
   * before creating a view model through the graph. The keys sit one level above ViewModelC
   * because the factory reads them through the activity before any view model component exists.
   * This list names the same view models as the BindsModule list in ViewModelC, and the two must
   * stay paired: a key without a matching binding leaves the factory with no provider to call. The
   * lifecycle and SavedStateHandle modules support retained-level state, and the two builder
   * modules open ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          Accept_AddLabelAbroadViewModel_HiltModules.KeyModule.class,
          Accept_AddLabelViewModel_HiltModules.KeyModule.class,
          Accept_CompleteLabelViewModel_HiltModules.KeyModule.class,
          Accept_PendingLabelViewModel_HiltModules.KeyModule.class,
          Accept_ReturnLabelViewModel_HiltModules.KeyModule.class,
          Accept_ScanLabelViewModel_HiltModules.KeyModule.class,
          AnnouncementDetailViewModel_HiltModules.KeyModule.class,
          AnnouncementViewModel_HiltModules.KeyModule.class,
          AppListViewModel_HiltModules.KeyModule.class,
          AppStartViewModel_HiltModules.KeyModule.class,
          BluetoothPrintViewModel_HiltModules.KeyModule.class,
          BuyerInfoViewModel_HiltModules.KeyModule.class,
          CartonListViewModel_HiltModules.KeyModule.class,
          ChoosePaymentViewModel_HiltModules.KeyModule.class,
          ChoosePostOfficeViewModel_HiltModules.KeyModule.class,
          CodViewModel_HiltModules.KeyModule.class,
          CompleteDeliverViewModel_HiltModules.KeyModule.class,
          CompleteHandOverViewModel_HiltModules.KeyModule.class,
          CreateEmoViewModel_HiltModules.KeyModule.class,
          CreateOutboundMailbagViewModel_HiltModules.KeyModule.class,
          CreateSmartEnvelopeViewModel_HiltModules.KeyModule.class,
          DailyFinanceDetailViewModel_HiltModules.KeyModule.class,
          DailyFinanceEditViewModel_HiltModules.KeyModule.class,
          DailyFinanceViewModel_HiltModules.KeyModule.class,
          DeadMailViewModel_HiltModules.KeyModule.class,
          DeliverySearchViewModel_HiltModules.KeyModule.class,
          DeliverySendBackLabelViewModel_HiltModules.KeyModule.class,
          Delivery_CompleteLabelViewModel_HiltModules.KeyModule.class,
          Delivery_FailLabelViewModel_HiltModules.KeyModule.class,
          Delivery_PendingLabelViewModel_HiltModules.KeyModule.class,
          Delivery_ReturnLabelViewModel_HiltModules.KeyModule.class,
          DetailCodCompleteViewModel_HiltModules.KeyModule.class,
          DetailCodPendingViewModel_HiltModules.KeyModule.class,
          DetailEmoViewModel_HiltModules.KeyModule.class,
          DetailForwardLabelViewModel_HiltModules.KeyModule.class,
          EmoInboundViewModel_HiltModules.KeyModule.class,
          EmoOutboundViewModel_HiltModules.KeyModule.class,
          EnvelopeListViewModel_HiltModules.KeyModule.class,
          FetchApiViewModel_HiltModules.KeyModule.class,
          ForwardLabelViewModel_HiltModules.KeyModule.class,
          ForwardMailbagDetailViewModel_HiltModules.KeyModule.class,
          ForwardMailbagSearchViewModel_HiltModules.KeyModule.class,
          ForwardMailbagViewModel_HiltModules.KeyModule.class,
          Handover_CompleteDetailViewModel_HiltModules.KeyModule.class,
          Handover_CompleteLabelViewModel_HiltModules.KeyModule.class,
          Handover_PendingDetailViewModel_HiltModules.KeyModule.class,
          Handover_PendingLabelViewModel_HiltModules.KeyModule.class,
          Handover_StartConfirmViewModel_HiltModules.KeyModule.class,
          Handover_StartDetailViewModel_HiltModules.KeyModule.class,
          Handover_StartLabelViewModel_HiltModules.KeyModule.class,
          HelpScanDetailViewModel_HiltModules.KeyModule.class,
          HelpScanViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ItemCheckoutViewModel_HiltModules.KeyModule.class,
          LabelDetailViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LostItemViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MailbagDetailViewModel_HiltModules.KeyModule.class,
          MailbagInboundViewModel_HiltModules.KeyModule.class,
          MailbagOutboundViewModel_HiltModules.KeyModule.class,
          MailbagSearchViewModel_HiltModules.KeyModule.class,
          MainNavigationViewModel_HiltModules.KeyModule.class,
          OnePayViewModel_HiltModules.KeyModule.class,
          PoBoxDetailViewModel_HiltModules.KeyModule.class,
          PostBoxListViewModel_HiltModules.KeyModule.class,
          PostCardListViewModel_HiltModules.KeyModule.class,
          PostOfficeDetailViewModel_HiltModules.KeyModule.class,
          PostOfficeListViewModel_HiltModules.KeyModule.class,
          PostageStampListViewModel_HiltModules.KeyModule.class,
          PriceChangeViewModel_HiltModules.KeyModule.class,
          QrCodeViewModel_HiltModules.KeyModule.class,
          ReceiveMissSmartEnvelopeViewModel_HiltModules.KeyModule.class,
          ReportChawViewModel_HiltModules.KeyModule.class,
          ScanPriceChangeViewModel_HiltModules.KeyModule.class,
          SearchDetailViewModel_HiltModules.KeyModule.class,
          SearchLabelViewModel_HiltModules.KeyModule.class,
          SellItemListViewModel_HiltModules.KeyModule.class,
          SentbacktoCustomerViewModel_HiltModules.KeyModule.class,
          SmartEnvelopeListViewModel_HiltModules.KeyModule.class,
          TemporaryConfirmViewModel_HiltModules.KeyModule.class,
          Transfer_StartDetailViewModel_HiltModules.KeyModule.class,
          Transfer_StartLabelViewModel_HiltModules.KeyModule.class,
          WeightSettingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Outlives a single activity instance. ActivityRetainedLifecycleEntryPoint exposes the
    // retained lifecycle so that objects scoped here can be told when that lifetime ends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          Accept_AddLabelAbroadViewModel_HiltModules.BindsModule.class,
          Accept_AddLabelViewModel_HiltModules.BindsModule.class,
          Accept_CompleteLabelViewModel_HiltModules.BindsModule.class,
          Accept_PendingLabelViewModel_HiltModules.BindsModule.class,
          Accept_ReturnLabelViewModel_HiltModules.BindsModule.class,
          Accept_ScanLabelViewModel_HiltModules.BindsModule.class,
          AnnouncementDetailViewModel_HiltModules.BindsModule.class,
          AnnouncementViewModel_HiltModules.BindsModule.class,
          AppListViewModel_HiltModules.BindsModule.class,
          AppStartViewModel_HiltModules.BindsModule.class,
          BluetoothPrintViewModel_HiltModules.BindsModule.class,
          BuyerInfoViewModel_HiltModules.BindsModule.class,
          CartonListViewModel_HiltModules.BindsModule.class,
          ChoosePaymentViewModel_HiltModules.BindsModule.class,
          ChoosePostOfficeViewModel_HiltModules.BindsModule.class,
          CodViewModel_HiltModules.BindsModule.class,
          CompleteDeliverViewModel_HiltModules.BindsModule.class,
          CompleteHandOverViewModel_HiltModules.BindsModule.class,
          CreateEmoViewModel_HiltModules.BindsModule.class,
          CreateOutboundMailbagViewModel_HiltModules.BindsModule.class,
          CreateSmartEnvelopeViewModel_HiltModules.BindsModule.class,
          DailyFinanceDetailViewModel_HiltModules.BindsModule.class,
          DailyFinanceEditViewModel_HiltModules.BindsModule.class,
          DailyFinanceViewModel_HiltModules.BindsModule.class,
          DeadMailViewModel_HiltModules.BindsModule.class,
          DeliverySearchViewModel_HiltModules.BindsModule.class,
          DeliverySendBackLabelViewModel_HiltModules.BindsModule.class,
          Delivery_CompleteLabelViewModel_HiltModules.BindsModule.class,
          Delivery_FailLabelViewModel_HiltModules.BindsModule.class,
          Delivery_PendingLabelViewModel_HiltModules.BindsModule.class,
          Delivery_ReturnLabelViewModel_HiltModules.BindsModule.class,
          DetailCodCompleteViewModel_HiltModules.BindsModule.class,
          DetailCodPendingViewModel_HiltModules.BindsModule.class,
          DetailEmoViewModel_HiltModules.BindsModule.class,
          DetailForwardLabelViewModel_HiltModules.BindsModule.class,
          EmoInboundViewModel_HiltModules.BindsModule.class,
          EmoOutboundViewModel_HiltModules.BindsModule.class,
          EnvelopeListViewModel_HiltModules.BindsModule.class,
          FetchApiViewModel_HiltModules.BindsModule.class,
          ForwardLabelViewModel_HiltModules.BindsModule.class,
          ForwardMailbagDetailViewModel_HiltModules.BindsModule.class,
          ForwardMailbagSearchViewModel_HiltModules.BindsModule.class,
          ForwardMailbagViewModel_HiltModules.BindsModule.class,
          Handover_CompleteDetailViewModel_HiltModules.BindsModule.class,
          Handover_CompleteLabelViewModel_HiltModules.BindsModule.class,
          Handover_PendingDetailViewModel_HiltModules.BindsModule.class,
          Handover_PendingLabelViewModel_HiltModules.BindsModule.class,
          Handover_StartConfirmViewModel_HiltModules.BindsModule.class,
          Handover_StartDetailViewModel_HiltModules.BindsModule.class,
          Handover_StartLabelViewModel_HiltModules.BindsModule.class,
          HelpScanDetailViewModel_HiltModules.BindsModule.class,
          HelpScanViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ItemCheckoutViewModel_HiltModules.BindsModule.class,
          LabelDetailViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LostItemViewModel_HiltModules.BindsModule.class,
          MailbagDetailViewModel_HiltModules.BindsModule.class,
          MailbagInboundViewModel_HiltModules.BindsModule.class,
          MailbagOutboundViewModel_HiltModules.BindsModule.class,
          MailbagSearchViewModel_HiltModules.BindsModule.class,
          MainNavigationViewModel_HiltModules.BindsModule.class,
          OnePayViewModel_HiltModules.BindsModule.class,
          PoBoxDetailViewModel_HiltModules.BindsModule.class,
          PostBoxListViewModel_HiltModules.BindsModule.class,
          PostCardListViewModel_HiltModules.BindsModule.class,
          PostOfficeDetailViewModel_HiltModules.BindsModule.class,
          PostOfficeListViewModel_HiltModules.BindsModule.class,
          PostageStampListViewModel_HiltModules.BindsModule.class,
          PriceChangeViewModel_HiltModules.BindsModule.class,
          QrCodeViewModel_HiltModules.BindsModule.class,
          ReceiveMissSmartEnvelopeViewModel_HiltModules.BindsModule.class,
          ReportChawViewModel_HiltModules.BindsModule.class,
          ScanPriceChangeViewModel_HiltModules.BindsModule.class,
          SearchDetailViewModel_HiltModules.BindsModule.class,
          SearchLabelViewModel_HiltModules.BindsModule.class,
          SellItemListViewModel_HiltModules.BindsModule.class,
          SentbacktoCustomerViewModel_HiltModules.BindsModule.class,
          SmartEnvelopeListViewModel_HiltModules.BindsModule.class,
          TemporaryConfirmViewModel_HiltModules.BindsModule.class,
          Transfer_StartDetailViewModel_HiltModules.BindsModule.class,
          Transfer_StartLabelViewModel_HiltModules.BindsModule.class,
          WeightSettingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits its seed methods from ViewModelComponentBuilder, including the setter for the
    // SavedStateHandle that each view model component receives before build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through the ServiceComponentBuilderEntryPoint
     * implemented by SingletonC and builds one component per service instance.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One instance exists per fragment object, as a child of its host ActivityC, so fragment
   * bindings can use activity-scoped ones. FragmentEntryPoint supplies the default factory for
   * fragment-owned view models. Installing ViewWithFragmentCBuilderModule here lets views inside
   * the fragment open their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager fetches this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements, binds the fragment, and builds the component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which places FragmentC beneath the activity level of the tree.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to the generic FragmentComponentBuilder type that the fragment
     * component manager requests.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
