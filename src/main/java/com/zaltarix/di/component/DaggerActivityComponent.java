/*
 * Wires every screen's navigator and presenter from one ApplicationComponent, using Dagger's
 * DoubleCheck and Preconditions helpers. A caller gets a Builder from builder(), sets both an
 * ActivityModule and an ApplicationComponent, and calls build; after that, a screen passes itself
 * to the matching inject overload. Each overload hands the screen to a private injectX helper,
 * which writes the navigator first and then a presenter into fields the screen inherits. The getX
 * helpers assemble each presenter from objects the application component returns, null-checking
 * each one, plus repositories and mappers created fresh on every call. Only the Activity from the
 * module is cached, once per component instance.
 */
package com.zaltarix.di.component;

import android.app.Activity;

import com.velvovio.obsessive.exchange.ui.activity.cart.LogisticalActivity;
import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.base.NoRecycleBaseActivity_MembersInjector;
import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.mapper.MusicDataMapper;
import com.zaltarix.data.repository.HomeAutomationDataRepository;
import com.zaltarix.data.repository.LoginDataRepository;
import com.zaltarix.data.repository.MusicDataRepository;
import com.zaltarix.di.module.ActivityModule;
import com.zaltarix.di.module.ActivityModule_ProvideActivityFactory;
import com.zaltarix.mapper.LoginModelMapper;
import com.zaltarix.mapper.MusicModelMapper;
import com.zaltarix.presenter.AddApparatusPresenter;
import com.zaltarix.presenter.AddContextualModelPresenter;
import com.zaltarix.presenter.AddFamilyMemberPresenter;
import com.zaltarix.presenter.AddIykDevicePresenter;
import com.zaltarix.presenter.AddMaintainPresenter;
import com.zaltarix.presenter.AddRemoteControlPresenter;
import com.zaltarix.presenter.AddZigbeeDevicePresenter;
import com.zaltarix.presenter.AddZigbeeGatewayPresenter;
import com.zaltarix.presenter.AlarmMessagePresenter;
import com.zaltarix.presenter.AssociateApparatusPresenter;
import com.zaltarix.presenter.BrandsPresenter;
import com.zaltarix.presenter.CartBillPresenter;
import com.zaltarix.presenter.ChoiceDefaultHousePresenter;
import com.zaltarix.presenter.ChooseLocationHousePresenter;
import com.zaltarix.presenter.CommonEditTextPresenter;
import com.zaltarix.presenter.CommunityMessagePresenter;
import com.zaltarix.presenter.DeleteGatewayPresenter;
import com.zaltarix.presenter.DetectorSettingPresenter;
import com.zaltarix.presenter.DeviceSettingPresenter;
import com.zaltarix.presenter.DevicesAndDetectorsPresenter;
import com.zaltarix.presenter.EZMessageImagePresenter;
import com.zaltarix.presenter.EditContextualModelPresenter;
import com.zaltarix.presenter.ElevatorPresenter;
import com.zaltarix.presenter.EnvironmentPresenter;
import com.zaltarix.presenter.EvaluatePresenter;
import com.zaltarix.presenter.EzRealPlayPresenter;
import com.zaltarix.presenter.FaceUpLoadPresenter;
import com.zaltarix.presenter.FamilyDetailPresenter;
import com.zaltarix.presenter.FamilyManagementPresenter;
import com.zaltarix.presenter.FeedbackPresenter;
import com.zaltarix.presenter.ForgetPasswordPresenter;
import com.zaltarix.presenter.HomePresenter;
import com.zaltarix.presenter.HouseBillDetailPresenter;
import com.zaltarix.presenter.HouseBillPresenter;
import com.zaltarix.presenter.HousingManagementPresenter;
import com.zaltarix.presenter.IconLibraryPresenter;
import com.zaltarix.presenter.InfraredTypePresenter;
import com.zaltarix.presenter.LeChengMediaPresenter;
import com.zaltarix.presenter.LivingPaymentPresenter;
import com.zaltarix.presenter.LoginBusiness;
import com.zaltarix.presenter.LoginPresenter;
import com.zaltarix.presenter.LogisticalPresenter;
import com.zaltarix.presenter.MaintainDetailPresenter;
import com.zaltarix.presenter.MaintainListPresenter;
import com.zaltarix.presenter.MonthlyRentParkingFeesPresenter;
import com.zaltarix.presenter.MsgPresenter;
import com.zaltarix.presenter.MusicAlbumMorePresenter;
import com.zaltarix.presenter.MusicAlbumPlayPresenter;
import com.zaltarix.presenter.MusicPlayPresenter;
import com.zaltarix.presenter.MusicRecommendAlbumPresenter;
import com.zaltarix.presenter.MyPackagePresenter;
import com.zaltarix.presenter.MyWalletPresenter;
import com.zaltarix.presenter.PackageDetailsPresenter;
import com.zaltarix.presenter.ParkingAddResiduePresenter;
import com.zaltarix.presenter.ParkingChargesPresenter;
import com.zaltarix.presenter.ParkingInfoPresenter;
import com.zaltarix.presenter.ParkingMessagePresenter;
import com.zaltarix.presenter.ParkingRentFeesPresenter;
import com.zaltarix.presenter.PayModeListPresenter;
import com.zaltarix.presenter.PropertyCategoryPresenter;
import com.zaltarix.presenter.PropertyChargesPresenter;
import com.zaltarix.presenter.PropertyMessagePresenter;
import com.zaltarix.presenter.RegisterPersonalInformationPresenter;
import com.zaltarix.presenter.RegisterPresenter;
import com.zaltarix.presenter.ScanPresenter;
import com.zaltarix.presenter.ScreenUpLoadingPresenter;
import com.zaltarix.presenter.SecurityManagementPresenter;
import com.zaltarix.presenter.SetPersonPresenter;
import com.zaltarix.presenter.SettingPasswordPresenter;
import com.zaltarix.presenter.SettingPresenter;
import com.zaltarix.presenter.ShortParkingFeesPresenter;
import com.zaltarix.presenter.SmartAirPresenter;
import com.zaltarix.presenter.SmartAllPresenter;
import com.zaltarix.presenter.SmartCurtainPresenter;
import com.zaltarix.presenter.SmartDeviceLearnPresenter;
import com.zaltarix.presenter.SmartDeviceSettingPresenter;
import com.zaltarix.presenter.SmartFamilyCinemaPresenter;
import com.zaltarix.presenter.SmartForwardPresenter;
import com.zaltarix.presenter.SmartHomePresenter;
import com.zaltarix.presenter.SmartLightPresenter;
import com.zaltarix.presenter.SmartMusicPresenter;
import com.zaltarix.presenter.SmartRoomSettingPresenter;
import com.zaltarix.presenter.SmartWaterLifeTimePresenter;
import com.zaltarix.presenter.SmartWaterPresenter;
import com.zaltarix.presenter.SplashPresenter;
import com.zaltarix.presenter.SystemMessageApplyPresenter;
import com.zaltarix.presenter.SystemMessagePresenter;
import com.zaltarix.presenter.SystemMessageTypePresenter;
import com.zaltarix.presenter.VentilationPresenter;
import com.zaltarix.presenter.VisitorAuthPresenter;
import com.zaltarix.presenter.VisitorManagementPresenter;
import com.zaltarix.presenter.WaitBillPresenter;
import com.zaltarix.presenter.WaterFiltersPresenter;
import com.zaltarix.ui.activity.CartBillActivity;
import com.zaltarix.ui.activity.ElevatorActivity;
import com.zaltarix.ui.activity.FeedbackActivity;
import com.zaltarix.ui.activity.HomeActivity;
import com.zaltarix.ui.activity.HousingManagementActivity;
import com.zaltarix.ui.activity.IconLibraryActivity;
import com.zaltarix.ui.activity.MusicAlbumMoreActivity;
import com.zaltarix.ui.activity.MusicAlbumPlayActivity;
import com.zaltarix.ui.activity.MusicPlayActivity;
import com.zaltarix.ui.activity.MusicRecommendAlbumActivity;
import com.zaltarix.ui.activity.MyPackageActivity;
import com.zaltarix.ui.activity.MyWalletActivity;
import com.zaltarix.ui.activity.PackageDetailsActivity;
import com.zaltarix.ui.activity.ScreenUpLoadingActivity;
import com.zaltarix.ui.activity.SmartAirConditionActivity;
import com.zaltarix.ui.activity.SmartAllActivity;
import com.zaltarix.ui.activity.SmartCurtainActivity;
import com.zaltarix.ui.activity.SmartEnvironmentActivity;
import com.zaltarix.ui.activity.SmartFamilyCinemaActivity;
import com.zaltarix.ui.activity.SmartForwardActivity;
import com.zaltarix.ui.activity.SmartHomeActivity;
import com.zaltarix.ui.activity.SmartLightActivity;
import com.zaltarix.ui.activity.SmartMusicActivity;
import com.zaltarix.ui.activity.SmartVentilationActivity;
import com.zaltarix.ui.activity.SmartWaterActivity;
import com.zaltarix.ui.activity.SmartWaterLifeTimeActivity;
import com.zaltarix.ui.activity.VisitorAuthActivity;
import com.zaltarix.ui.activity.VisitorManagementActivity;
import com.zaltarix.ui.activity.WaterFiltersActivity;
import com.zaltarix.ui.activity.brands.BrandsActivity;
import com.zaltarix.ui.activity.brands.DevicesAndDetectorsActivity;
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity;
import com.zaltarix.ui.activity.contextual.EditContextualModelActivity;
import com.zaltarix.ui.activity.infraredControl.InfraredTypeListActivity;
import com.zaltarix.ui.activity.infraredControl.iyk.AddIykDeviceActivity;
import com.zaltarix.ui.activity.infraredControl.iyk.AddRemoteControlActivity;
import com.zaltarix.ui.activity.infraredControl.iyk.SmartDeviceLearnActivity;
import com.zaltarix.ui.activity.infraredControl.iyk.SmartDeviceSettingActivity;
import com.zaltarix.ui.activity.infraredControl.iyk.SmartRoomSettingActivity;
import com.zaltarix.ui.activity.infraredControl.zigbee.AddZigbeeDeviceActivity;
import com.zaltarix.ui.activity.infraredControl.zigbee.AddZigbeeGatewayActivity;
import com.zaltarix.ui.activity.infraredControl.zigbee.DeleteGatewayActivity;
import com.zaltarix.ui.activity.login.ChoiceDefaultHouseActivity;
import com.zaltarix.ui.activity.login.ChooseLocationHouseActivity;
import com.zaltarix.ui.activity.login.ForgetPasswordActivity;
import com.zaltarix.ui.activity.login.LoginActivity;
import com.zaltarix.ui.activity.login.RegisterActivity;
import com.zaltarix.ui.activity.login.RegisterPersonalInformationActivity;
import com.zaltarix.ui.activity.login.SettingPasswordActivity;
import com.zaltarix.ui.activity.login.SplashActivity;
import com.zaltarix.ui.activity.me.AddFamilyMemberActivity;
import com.zaltarix.ui.activity.me.CommonEditTextActivity;
import com.zaltarix.ui.activity.me.FaceUpLoadActivity;
import com.zaltarix.ui.activity.me.FamilyDetailActivity;
import com.zaltarix.ui.activity.me.FamilyManagementActivity;
import com.zaltarix.ui.activity.me.SetPersonActivity;
import com.zaltarix.ui.activity.me.SettingActivity;
import com.zaltarix.ui.activity.message.AlarmMessageActivity;
import com.zaltarix.ui.activity.message.CommunityMessagesActivity;
import com.zaltarix.ui.activity.message.MsgActivity;
import com.zaltarix.ui.activity.message.ParkingAuditMessageActivity;
import com.zaltarix.ui.activity.message.PropertyCategoryMessageActivity;
import com.zaltarix.ui.activity.message.PropertyMessageActivity;
import com.zaltarix.ui.activity.message.SystemMessageTypeActivity;
import com.zaltarix.ui.activity.message.SystemMessagesActivity;
import com.zaltarix.ui.activity.message.SystemMessagesApplyActivity;
import com.zaltarix.ui.activity.property.AddMaintainActivity;
import com.zaltarix.ui.activity.property.EvaluateActivity;
import com.zaltarix.ui.activity.property.HouseBillActivity;
import com.zaltarix.ui.activity.property.HouseBillDetailActivity;
import com.zaltarix.ui.activity.property.LivingPaymentActivity;
import com.zaltarix.ui.activity.property.MaintainDetailActivity;
import com.zaltarix.ui.activity.property.MaintainListActivity;
import com.zaltarix.ui.activity.property.MonthlyRentParkingFeesActivity;
import com.zaltarix.ui.activity.property.ParkingAddActivity;
import com.zaltarix.ui.activity.property.ParkingAddResidueActivity;
import com.zaltarix.ui.activity.property.ParkingChargesActivity;
import com.zaltarix.ui.activity.property.ParkingInfoActivity;
import com.zaltarix.ui.activity.property.ParkingRentFeesActivity;
import com.zaltarix.ui.activity.property.PayModeListActivity;
import com.zaltarix.ui.activity.property.PropertyChargesActivity;
import com.zaltarix.ui.activity.property.ShortParkingFeesActivity;
import com.zaltarix.ui.activity.property.WaitBillActivity;
import com.zaltarix.ui.activity.security.DetectorSettingActivity;
import com.zaltarix.ui.activity.security.DeviceSettingActivity;
import com.zaltarix.ui.activity.security.ScanActivity;
import com.zaltarix.ui.activity.security.SecurityManagementActivity;
import com.zaltarix.ui.activity.security.associate.AddApparatusActivity;
import com.zaltarix.ui.activity.security.associate.AssociateApparatusActivity;
import com.zaltarix.ui.activity.security.ez.EZMessageImageActivity;
import com.zaltarix.ui.activity.security.ez.EZRealPlayActivity;
import com.zaltarix.ui.activity.security.leCheng.mediaplay.LeChengMediaPlayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by calling constructors directly for every screen. The two fields
 * hold nothing specific to any one screen, so one component can inject many screens. Each
 * injection still builds its own presenter, repositories and mappers, and never reuses objects
 * from an earlier injection.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Caching provider for the Activity that ActivityModule supplies. initialize wraps it in
   * DoubleCheck, so the module's factory runs at most once for this component and every later
   * getActivity call returns that first result.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Upstream component that supplies the navigator, Context, retrofit helper and HJLSocket used
   * below. It is copied once from the builder, and build refuses to run without it, so it is
   * non-null from construction on.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so a component can only come from Builder.build, which has already confirmed that
   * both inputs are present before this constructor runs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time. Both activityModule and applicationComponent must be
   * set on it before build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first call runs the module factory through the DoubleCheck wrapper and caches its result.
   * Every later call, from any thread, gets that same Activity for as long as this component
   * lives.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Copies the builder's two inputs into fields and keeps no reference to the builder, so changing
   * the builder after build has no effect on this component.
   */
  private void initialize(final Builder builder) {
    // create binds the factory to this particular module. DoubleCheck.provider defers the call
    // until the first get and then remembers the value, so nothing runs here at construction time.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Stored as a plain reference. Every getter below goes back through it on each call, so values
    // from the application component are fetched again for each injection rather than held here.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public inject overload passes the screen to its private injectX helper and ignores the
   * value it returns. The helper fills the passed object in place, so callers need no return
   * value.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * Like most overloads here, this leads to a presenter whose only constructor argument is the
   * retrofit helper from the application component.
   */
  @Override
  public void inject(MyPackageActivity myPackageActivity) {
    injectMyPackageActivity(myPackageActivity);
  }

  @Override
  public void inject(PackageDetailsActivity packageDetailsActivity) {
    injectPackageDetailsActivity(packageDetailsActivity);
  }

  /**
   * Routes to injectLivingPaymentActivity. The screen lives in the property package, but it is
   * wired the same way as the top-level screens.
   */
  @Override
  public void inject(LivingPaymentActivity livingPaymentActivity) {
    injectLivingPaymentActivity(livingPaymentActivity);
  }

  @Override
  public void inject(HousingManagementActivity housingManagementActivity) {
    injectHousingManagementActivity(housingManagementActivity);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    injectMyWalletActivity(myWalletActivity);
  }

  @Override
  public void inject(VisitorManagementActivity visitorManagementActivity) {
    injectVisitorManagementActivity(visitorManagementActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  @Override
  public void inject(ElevatorActivity elevatorActivity) {
    injectElevatorActivity(elevatorActivity);
  }

  @Override
  public void inject(SecurityManagementActivity securityManagementActivity) {
    injectSecurityManagementActivity(securityManagementActivity);
  }

  @Override
  public void inject(CartBillActivity cartBillActivity) {
    injectCartBillActivity(cartBillActivity);
  }

  /**
   * EZRealPlayActivity is paired with a presenter class spelled EzRealPlayPresenter. Search for
   * that spelling when tracing this screen's presenter.
   */
  @Override
  public void inject(EZRealPlayActivity ezRealPlayActivity) {
    injectEZRealPlayActivity(ezRealPlayActivity);
  }

  @Override
  public void inject(DetectorSettingActivity detectorSettingActivity) {
    injectDetectorSettingActivity(detectorSettingActivity);
  }

  @Override
  public void inject(AssociateApparatusActivity associateApparatusActivity) {
    injectAssociateApparatusActivity(associateApparatusActivity);
  }

  @Override
  public void inject(DeviceSettingActivity deviceSettingActivity) {
    injectDeviceSettingActivity(deviceSettingActivity);
  }

  /**
   * Routes to injectLoginActivity. Its presenter takes nothing but a LoginBusiness, the same
   * object that the splash, registration-details and default-house screens also receive.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    injectForgetPasswordActivity(forgetPasswordActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(SettingPasswordActivity settingPasswordActivity) {
    injectSettingPasswordActivity(settingPasswordActivity);
  }

  /**
   * This overload is the one that ends in NoRecycleBaseActivity_MembersInjector rather than
   * BaseActivity_MembersInjector, so SplashActivity's fields are set through the other base
   * class's injector.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Starts the music group. The four music screens draw on getMusicDataRepository, and the
   * album-play and play screens also need HJLSocket.
   */
  @Override
  public void inject(MusicRecommendAlbumActivity musicRecommendAlbumActivity) {
    injectMusicRecommendAlbumActivity(musicRecommendAlbumActivity);
  }

  @Override
  public void inject(MusicAlbumPlayActivity musicAlbumPlayActivity) {
    injectMusicAlbumPlayActivity(musicAlbumPlayActivity);
  }

  @Override
  public void inject(MusicPlayActivity musicPlayActivity) {
    injectMusicPlayActivity(musicPlayActivity);
  }

  @Override
  public void inject(MusicAlbumMoreActivity musicAlbumMoreActivity) {
    injectMusicAlbumMoreActivity(musicAlbumMoreActivity);
  }

  @Override
  public void inject(VisitorAuthActivity visitorAuthActivity) {
    injectVisitorAuthActivity(visitorAuthActivity);
  }

  @Override
  public void inject(AddApparatusActivity addApparatusActivity) {
    injectAddApparatusActivity(addApparatusActivity);
  }

  /**
   * LeChengMediaPlayActivity is paired with LeChengMediaPresenter, whose name drops the word Play.
   */
  @Override
  public void inject(LeChengMediaPlayActivity leChengMediaPlayActivity) {
    injectLeChengMediaPlayActivity(leChengMediaPlayActivity);
  }

  @Override
  public void inject(BrandsActivity brandsActivity) {
    injectBrandsActivity(brandsActivity);
  }

  @Override
  public void inject(DevicesAndDetectorsActivity devicesAndDetectorsActivity) {
    injectDevicesAndDetectorsActivity(devicesAndDetectorsActivity);
  }

  /**
   * Routes to the registration-details screen. Its presenter receives mappers of its own and, in
   * addition, a LoginBusiness that carries mappers of the same types.
   */
  @Override
  public void inject(RegisterPersonalInformationActivity registerPersonalInformationActivity) {
    injectRegisterPersonalInformationActivity(registerPersonalInformationActivity);
  }

  @Override
  public void inject(MsgActivity msgActivity) {
    injectMsgActivity(msgActivity);
  }

  /**
   * SystemMessagesActivity maps to the singular SystemMessagePresenter. The apply and type
   * variants below follow the same singular naming.
   */
  @Override
  public void inject(SystemMessagesActivity systemMessagesActivity) {
    injectSystemMessagesActivity(systemMessagesActivity);
  }

  @Override
  public void inject(SystemMessageTypeActivity systemMessageTypeActivity) {
    injectSystemMessageTypeActivity(systemMessageTypeActivity);
  }

  @Override
  public void inject(AddMaintainActivity addMaintainActivity) {
    injectAddMaintainActivity(addMaintainActivity);
  }

  @Override
  public void inject(MaintainListActivity maintainListActivity) {
    injectMaintainListActivity(maintainListActivity);
  }

  @Override
  public void inject(HouseBillActivity houseBillActivity) {
    injectHouseBillActivity(houseBillActivity);
  }

  @Override
  public void inject(HouseBillDetailActivity houseBillDetailActivity) {
    injectHouseBillDetailActivity(houseBillDetailActivity);
  }

  @Override
  public void inject(WaitBillActivity waitBillActivity) {
    injectWaitBillActivity(waitBillActivity);
  }

  @Override
  public void inject(PropertyChargesActivity propertyChargesActivity) {
    injectPropertyChargesActivity(propertyChargesActivity);
  }

  /**
   * The default-house screen's presenter is built with the same argument list as the
   * registration-details one: retrofit helper, two mappers and a LoginBusiness.
   */
  @Override
  public void inject(ChoiceDefaultHouseActivity choiceDefaultHouseActivity) {
    injectChoiceDefaultHouseActivity(choiceDefaultHouseActivity);
  }

  /**
   * The parameter is named systemMessagesApply, without the Activity suffix its siblings use. The
   * type still selects this overload.
   */
  @Override
  public void inject(SystemMessagesApplyActivity systemMessagesApply) {
    injectSystemMessagesApplyActivity(systemMessagesApply);
  }

  @Override
  public void inject(EvaluateActivity evaluateActivity) {
    injectEvaluateActivity(evaluateActivity);
  }

  @Override
  public void inject(FamilyManagementActivity familyManagementActivity) {
    injectFamilyManagementActivity(familyManagementActivity);
  }

  @Override
  public void inject(CommonEditTextActivity commonEditTextActivity) {
    injectCommonEditTextActivity(commonEditTextActivity);
  }

  @Override
  public void inject(SetPersonActivity setPersonActivity) {
    injectSetPersonActivity(setPersonActivity);
  }

  @Override
  public void inject(PropertyMessageActivity propertyMessageActivity) {
    injectPropertyMessageActivity(propertyMessageActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(ScanActivity scanActivity) {
    injectScanActivity(scanActivity);
  }

  @Override
  public void inject(PayModeListActivity payModeListActivity) {
    injectPayModeListActivity(payModeListActivity);
  }

  @Override
  public void inject(EZMessageImageActivity ezMessageImageActivity) {
    injectEZMessageImageActivity(ezMessageImageActivity);
  }

  @Override
  public void inject(FamilyDetailActivity familyDetailActivity) {
    injectFamilyDetailActivity(familyDetailActivity);
  }

  @Override
  public void inject(MaintainDetailActivity maintainDetailActivity) {
    injectMaintainDetailActivity(maintainDetailActivity);
  }

  @Override
  public void inject(WaterFiltersActivity waterFiltersActivity) {
    injectWaterFiltersActivity(waterFiltersActivity);
  }

  /**
   * LogisticalActivity is imported from a different package tree than the other screens, yet it is
   * injected through the same BaseActivity_MembersInjector calls.
   */
  @Override
  public void inject(LogisticalActivity logisticalActivity) {
    injectLogisticalActivity(logisticalActivity);
  }

  /**
   * CommunityMessagesActivity is wired to CommunityMessagePresenter, singular, so the two names
   * differ by one letter.
   */
  @Override
  public void inject(CommunityMessagesActivity communityMessagesActivity) {
    injectCommunityMessagesActivity(communityMessagesActivity);
  }

  /**
   * Starts the group of screens whose presenters take a HomeAutomationDataRepository next to the
   * retrofit helper. Each injection builds a new repository with its own HomeAutomationDataMapper.
   */
  @Override
  public void inject(SmartRoomSettingActivity smartRoomSettingActivity) {
    injectSmartRoomSettingActivity(smartRoomSettingActivity);
  }

  @Override
  public void inject(ParkingChargesActivity parkingChargesActivity) {
    injectParkingChargesActivity(parkingChargesActivity);
  }

  @Override
  public void inject(ShortParkingFeesActivity shortParkingFeesActivity) {
    injectShortParkingFeesActivity(shortParkingFeesActivity);
  }

  @Override
  public void inject(MonthlyRentParkingFeesActivity monthlyRentParkingFeesActivity) {
    injectMonthlyRentParkingFeesActivity(monthlyRentParkingFeesActivity);
  }

  @Override
  public void inject(ParkingInfoActivity parkingInfoActivity) {
    injectParkingInfoActivity(parkingInfoActivity);
  }

  @Override
  public void inject(ParkingAddActivity parkingAddActivity) {
    // Nothing is injected into this activity.
  }

  @Override
  public void inject(ParkingAddResidueActivity parkingAddResidueActivity) {
    injectParkingAddResidueActivity(parkingAddResidueActivity);
  }

  @Override
  public void inject(ParkingRentFeesActivity parkingRentFeesActivity) {
    injectParkingRentFeesActivity(parkingRentFeesActivity);
  }

  /**
   * PropertyCategoryMessageActivity receives PropertyCategoryPresenter. The word Message appears
   * only in the screen's name.
   */
  @Override
  public void inject(PropertyCategoryMessageActivity propertyCategoryMessageActivity) {
    injectPropertyCategoryMessageActivity(propertyCategoryMessageActivity);
  }

  /**
   * ParkingAuditMessageActivity receives ParkingMessagePresenter. The word Audit appears only in
   * the screen's name.
   */
  @Override
  public void inject(ParkingAuditMessageActivity parkingAuditMessageActivity) {
    injectParkingAuditMessageActivity(parkingAuditMessageActivity);
  }

  @Override
  public void inject(AddRemoteControlActivity addRemoteControlActivity) {
    injectAddRemoteControlActivity(addRemoteControlActivity);
  }

  @Override
  public void inject(AddIykDeviceActivity addIykDeviceActivity) {
    injectAddIykDeviceActivity(addIykDeviceActivity);
  }

  /**
   * The device-learning screen's presenter needs three inputs: the retrofit helper, HJLSocket and
   * a HomeAutomationDataRepository.
   */
  @Override
  public void inject(SmartDeviceLearnActivity smartDeviceLearnActivity) {
    injectSmartDeviceLearnActivity(smartDeviceLearnActivity);
  }

  @Override
  public void inject(SmartHomeActivity smartHomeActivity) {
    injectSmartHomeActivity(smartHomeActivity);
  }

  @Override
  public void inject(SmartAllActivity smartAllActivity) {
    injectSmartAllActivity(smartAllActivity);
  }

  @Override
  public void inject(AddContextualModelActivity addContextualModelActivity) {
    injectAddContextualModelActivity(addContextualModelActivity);
  }

  @Override
  public void inject(EditContextualModelActivity editContextualModelActivity) {
    injectEditContextualModelActivity(editContextualModelActivity);
  }

  @Override
  public void inject(IconLibraryActivity iconLibraryActivity) {
    injectIconLibraryActivity(iconLibraryActivity);
  }

  @Override
  public void inject(FaceUpLoadActivity faceUpLoadActivity) {
    injectFaceUpLoadActivity(faceUpLoadActivity);
  }

  /**
   * Starts the run of smart-device screens. Some of their presenters also take HJLSocket (light,
   * environment, air, music, ventilation) and the others take only the retrofit helper.
   */
  @Override
  public void inject(SmartLightActivity smartLightActivity) {
    injectSmartLightActivity(smartLightActivity);
  }

  @Override
  public void inject(SmartCurtainActivity smartCurtainActivity) {
    injectSmartCurtainActivity(smartCurtainActivity);
  }

  /**
   * SmartEnvironmentActivity is served by EnvironmentPresenter, which has no Smart prefix.
   */
  @Override
  public void inject(SmartEnvironmentActivity smartEnvironmentActivity) {
    injectSmartEnvironmentActivity(smartEnvironmentActivity);
  }

  @Override
  public void inject(SmartWaterActivity smartWaterActivity) {
    injectSmartWaterActivity(smartWaterActivity);
  }

  @Override
  public void inject(SmartWaterLifeTimeActivity smartWaterLifeTimeActivity) {
    injectSmartWaterLifeTimeActivity(smartWaterLifeTimeActivity);
  }

  @Override
  public void inject(SmartFamilyCinemaActivity smartFamilyCinemaActivity) {
    injectSmartFamilyCinemaActivity(smartFamilyCinemaActivity);
  }

  /**
   * SmartAirConditionActivity is served by SmartAirPresenter, whose name drops Condition.
   */
  @Override
  public void inject(SmartAirConditionActivity smartAirConditionActivity) {
    injectSmartAirConditionActivity(smartAirConditionActivity);
  }

  @Override
  public void inject(SmartMusicActivity smartMusicActivity) {
    injectSmartMusicActivity(smartMusicActivity);
  }

  @Override
  public void inject(SmartDeviceSettingActivity smartDeviceSettingActivity) {
    injectSmartDeviceSettingActivity(smartDeviceSettingActivity);
  }

  /**
   * SmartVentilationActivity is served by VentilationPresenter, which has no Smart prefix.
   */
  @Override
  public void inject(SmartVentilationActivity smartVentilationActivity) {
    injectSmartVentilationActivity(smartVentilationActivity);
  }

  @Override
  public void inject(SmartForwardActivity smartForwardActivity) {
    injectSmartForwardActivity(smartForwardActivity);
  }

  @Override
  public void inject(ChooseLocationHouseActivity chooseLocationHouseActivity) {
    injectChooseLocationHouseActivity(chooseLocationHouseActivity);
  }

  @Override
  public void inject(ScreenUpLoadingActivity screenUpLoadingActivity) {
    injectScreenUpLoadingActivity(screenUpLoadingActivity);
  }

  @Override
  public void inject(AddZigbeeGatewayActivity addZigbeeGatewayActivity) {
    injectAddZigbeeGatewayActivity(addZigbeeGatewayActivity);
  }

  @Override
  public void inject(DeleteGatewayActivity deleteGatewayActivity) {
    injectDeleteGatewayActivity(deleteGatewayActivity);
  }

  @Override
  public void inject(AddFamilyMemberActivity addFamilyMemberActivity) {
    injectAddFamilyMemberActivity(addFamilyMemberActivity);
  }

  @Override
  public void inject(AlarmMessageActivity alarmMessageActivity) {
    injectAlarmMessageActivity(alarmMessageActivity);
  }

  /**
   * InfraredTypeListActivity is served by InfraredTypePresenter, whose name drops List.
   */
  @Override
  public void inject(InfraredTypeListActivity infraredTypeListActivity) {
    injectInfraredTypeListActivity(infraredTypeListActivity);
  }

  @Override
  public void inject(AddZigbeeDeviceActivity addZigbeeDeviceActivity) {
    injectAddZigbeeDeviceActivity(addZigbeeDeviceActivity);
  }

  /**
   * Writes the two injected fields in a fixed order: navigator, then presenter. The screen is
   * returned only so the helper can be chained; inject discards it.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // getNavigator is called anew for each injection. If it returns null, checkNotNull throws
    // NullPointerException with the non-@Nullable message before any presenter is built, and the
    // screen is left with neither field set.
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    // getHomePresenter builds a new object every time, so injecting the same HomeActivity twice
    // replaces the first presenter with a second, unrelated one.
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * HomePresenter is the one presenter here that takes the application Context directly. Arguments
   * are evaluated left to right, so a null Context throws before the retrofit helper is ever
   * requested.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same two steps as every BaseActivity-based screen. The navigator is already set before the
   * presenter's own null check can fail.
   */
  private MyPackageActivity injectMyPackageActivity(MyPackageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyPackagePresenter());
    return instance;
  }

  /**
   * Built from the retrofit helper alone. If that helper is null, the NullPointerException is
   * raised here, after injectMyPackageActivity has already set the navigator.
   */
  private MyPackagePresenter getMyPackagePresenter() {
    return new MyPackagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the package-details screen. It uses a separate presenter type from the package list,
   * even though both take the same single input.
   */
  private PackageDetailsActivity injectPackageDetailsActivity(PackageDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getPackageDetailsPresenter());
    return instance;
  }

  /**
   * A new PackageDetailsPresenter is made for each injection. Two open details screens never share
   * presenter state.
   */
  private PackageDetailsPresenter getPackageDetailsPresenter() {
    return new PackageDetailsPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LivingPaymentActivity injectLivingPaymentActivity(LivingPaymentActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getLivingPaymentPresenter());
    return instance;
  }

  /**
   * The retrofit helper is fetched from the application component at this moment and is not kept
   * by this component, so whatever the upstream getter returns now is what the presenter receives.
   */
  private LivingPaymentPresenter getLivingPaymentPresenter() {
    return new LivingPaymentPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the housing-management screen by the standard navigator-then-presenter sequence.
   */
  private HousingManagementActivity injectHousingManagementActivity(HousingManagementActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getHousingManagementPresenter());
    return instance;
  }

  /**
   * Single-argument presenter. Swapping the retrofit helper upstream changes what this screen
   * receives on its next injection, with no change needed here.
   */
  private HousingManagementPresenter getHousingManagementPresenter() {
    return new HousingManagementPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyWalletPresenter());
    return instance;
  }

  private MyWalletPresenter getMyWalletPresenter() {
    return new MyWalletPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VisitorManagementActivity injectVisitorManagementActivity(VisitorManagementActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getVisitorManagementPresenter());
    return instance;
  }

  /**
   * Visitor management gets its own presenter type. The visitor-authorisation screen below gets
   * VisitorAuthPresenter, a different class.
   */
  private VisitorManagementPresenter getVisitorManagementPresenter() {
    return new VisitorManagementPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * Built per call from the retrofit helper. Nothing here caches it, so leaving and reopening the
   * feedback screen yields a new presenter.
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ElevatorActivity injectElevatorActivity(ElevatorActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getElevatorPresenter());
    return instance;
  }

  /**
   * Takes only the retrofit helper. A null helper surfaces as NullPointerException during
   * injection, not later when the presenter is used.
   */
  private ElevatorPresenter getElevatorPresenter() {
    return new ElevatorPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SecurityManagementActivity injectSecurityManagementActivity(SecurityManagementActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSecurityManagementPresenter());
    return instance;
  }

  /**
   * Presenter for the security-management screen. Like its siblings in the security package, it
   * needs only the retrofit helper.
   */
  private SecurityManagementPresenter getSecurityManagementPresenter() {
    return new SecurityManagementPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CartBillActivity injectCartBillActivity(CartBillActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getCartBillPresenter());
    return instance;
  }

  /**
   * Cart-bill presenter built from the retrofit helper alone. A separate LogisticalPresenter,
   * further down, serves the logistics screen.
   */
  private CartBillPresenter getCartBillPresenter() {
    return new CartBillPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EZRealPlayActivity injectEZRealPlayActivity(EZRealPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getEzRealPlayPresenter());
    return instance;
  }

  /**
   * The class name uses Ez while the activity uses EZ. The constructor call itself takes just the
   * retrofit helper.
   */
  private EzRealPlayPresenter getEzRealPlayPresenter() {
    return new EzRealPlayPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DetectorSettingActivity injectDetectorSettingActivity(DetectorSettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getDetectorSettingPresenter());
    return instance;
  }

  /**
   * Detector settings and the device settings below use separate presenter classes, each
   * constructed with the retrofit helper alone.
   */
  private DetectorSettingPresenter getDetectorSettingPresenter() {
    return new DetectorSettingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AssociateApparatusActivity injectAssociateApparatusActivity(AssociateApparatusActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAssociateApparatusPresenter());
    return instance;
  }

  /**
   * Presenter for associating apparatus. The add-apparatus screen gets the separate
   * AddApparatusPresenter.
   */
  private AssociateApparatusPresenter getAssociateApparatusPresenter() {
    return new AssociateApparatusPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceSettingActivity injectDeviceSettingActivity(DeviceSettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getDeviceSettingPresenter());
    return instance;
  }

  private DeviceSettingPresenter getDeviceSettingPresenter() {
    return new DeviceSettingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Login follows the standard two steps, but its presenter sits on top of the deepest chain in
   * this component: LoginPresenter, then LoginBusiness, then two repositories, each with a mapper.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Pairs the retrofit helper with a new LoginDataMapper. Nothing is cached, so each LoginBusiness
   * gets its own repository and its own mapper.
   */
  private LoginDataRepository getLoginDataRepository() {
    return new LoginDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        new LoginDataMapper());
  }

  /**
   * Same shape as the login repository, with a HomeAutomationDataMapper. It is used by
   * LoginBusiness and by several smart-home presenters, and each caller receives a distinct
   * instance.
   */
  private HomeAutomationDataRepository getHomeAutomationDataRepository() {
    return new HomeAutomationDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        new HomeAutomationDataMapper());
  }

  /**
   * Arguments are evaluated in order: both repositories, then the mapper, then HJLSocket, then
   * Context. So the retrofit helper is fetched twice and two repositories are allocated before
   * HJLSocket is null-checked. A null HJLSocket therefore throws only after that work is done.
   */
  private LoginBusiness getLoginBusiness() {
    return new LoginBusiness(
        getLoginDataRepository(),
        getHomeAutomationDataRepository(),
        new LoginModelMapper(),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh LoginBusiness. Building one login presenter calls getRetrofitHelper twice, once
   * for each repository, plus getHJLSocket and getContext once each.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(getLoginBusiness());
  }

  /**
   * Injects the forgotten-password screen. Unlike login, its presenter talks to the retrofit
   * helper directly, with no business layer in between.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  /**
   * Single-argument presenter. The forgotten-password flow shares no objects with LoginBusiness.
   */
  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return new ForgetPasswordPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Registration uses the plain retrofit-helper presenter. The later registration-details step is
   * the one that receives a LoginBusiness.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SettingPasswordActivity injectSettingPasswordActivity(SettingPasswordActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPasswordPresenter());
    return instance;
  }

  /**
   * Built from the retrofit helper for the password-setting screen. No mappers are involved.
   */
  private SettingPasswordPresenter getSettingPasswordPresenter() {
    return new SettingPasswordPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SplashActivity extends the NoRecycle base, so both fields go through that base's injector. The
   * order is the same as elsewhere: the navigator is checked and set before the presenter is
   * built.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    NoRecycleBaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    NoRecycleBaseActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * Uses the same assembly as the login presenter but calls getLoginBusiness again, so splash and
   * login never hold the same LoginBusiness object.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(getLoginBusiness());
  }

  /**
   * Injects the recommended-album screen. Since its presenter touches nothing from the application
   * component, the navigator check is the only non-null check this injection can fail.
   */
  private MusicRecommendAlbumActivity injectMusicRecommendAlbumActivity(
      MusicRecommendAlbumActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMusicRecommendAlbumPresenter());
    return instance;
  }

  /**
   * Needs nothing from the application component, only a new MusicDataMapper, so it cannot trigger
   * a non-null check failure. Callers that also need the retrofit helper fetch it themselves.
   */
  private MusicDataRepository getMusicDataRepository() {
    return new MusicDataRepository(new MusicDataMapper());
  }

  /**
   * Receives a new MusicDataRepository and a new MusicModelMapper. Neither is shared with any
   * other music screen.
   */
  private MusicRecommendAlbumPresenter getMusicRecommendAlbumPresenter() {
    return new MusicRecommendAlbumPresenter(getMusicDataRepository(), new MusicModelMapper());
  }

  /**
   * Injects the album-play screen. Its presenter needs a network helper, the music repository and
   * HJLSocket.
   */
  private MusicAlbumPlayActivity injectMusicAlbumPlayActivity(MusicAlbumPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMusicAlbumPlayPresenter());
    return instance;
  }

  /**
   * Arguments are evaluated as helper, then repository, then HJLSocket. A null HJLSocket is
   * detected only after the helper was checked and a repository built.
   */
  private MusicAlbumPlayPresenter getMusicAlbumPlayPresenter() {
    return new MusicAlbumPlayPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getMusicDataRepository(),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the player screen. Its presenter has the same three-part argument list as album play.
   */
  private MusicPlayActivity injectMusicPlayActivity(MusicPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMusicPlayPresenter());
    return instance;
  }

  /**
   * Identical construction to the album-play presenter but a different class. Each call creates
   * its own MusicDataRepository, so the two screens keep separate repositories.
   */
  private MusicPlayPresenter getMusicPlayPresenter() {
    return new MusicPlayPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getMusicDataRepository(),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the "more albums" screen with a presenter that depends only on the music repository.
   */
  private MusicAlbumMoreActivity injectMusicAlbumMoreActivity(MusicAlbumMoreActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMusicAlbumMorePresenter());
    return instance;
  }

  /**
   * Takes only the music repository, with no retrofit helper or socket, so the component has
   * nothing here that can return null.
   */
  private MusicAlbumMorePresenter getMusicAlbumMorePresenter() {
    return new MusicAlbumMorePresenter(getMusicDataRepository());
  }

  private VisitorAuthActivity injectVisitorAuthActivity(VisitorAuthActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getVisitorAuthPresenter());
    return instance;
  }

  /**
   * Visitor authorisation presenter, built from the retrofit helper and unrelated to the
   * visitor-management presenter above.
   */
  private VisitorAuthPresenter getVisitorAuthPresenter() {
    return new VisitorAuthPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddApparatusActivity injectAddApparatusActivity(AddApparatusActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddApparatusPresenter());
    return instance;
  }

  /**
   * Add-apparatus presenter built with the retrofit helper alone, separate from the
   * associate-apparatus presenter.
   */
  private AddApparatusPresenter getAddApparatusPresenter() {
    return new AddApparatusPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the media-play screen in the leCheng package by the usual navigator-then-presenter
   * steps.
   */
  private LeChengMediaPlayActivity injectLeChengMediaPlayActivity(LeChengMediaPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getLeChengMediaPresenter());
    return instance;
  }

  /**
   * Constructed from the retrofit helper. Its name omits the Play found in the activity name.
   */
  private LeChengMediaPresenter getLeChengMediaPresenter() {
    return new LeChengMediaPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BrandsActivity injectBrandsActivity(BrandsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getBrandsPresenter());
    return instance;
  }

  /**
   * Brands presenter, one argument. The devices-and-detectors screen in the same package gets its
   * own presenter class.
   */
  private BrandsPresenter getBrandsPresenter() {
    return new BrandsPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DevicesAndDetectorsActivity injectDevicesAndDetectorsActivity(
      DevicesAndDetectorsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getDevicesAndDetectorsPresenter());
    return instance;
  }

  /**
   * Single retrofit-helper argument for the devices-and-detectors list.
   */
  private DevicesAndDetectorsPresenter getDevicesAndDetectorsPresenter() {
    return new DevicesAndDetectorsPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter call is split across two lines only for width. The order is unchanged: navigator
   * first, then presenter.
   */
  private RegisterPersonalInformationActivity injectRegisterPersonalInformationActivity(
      RegisterPersonalInformationActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(
        instance, getRegisterPersonalInformationPresenter());
    return instance;
  }

  /**
   * Worked count for one call: a LoginDataMapper and a LoginModelMapper are passed in directly,
   * and getLoginBusiness adds another of each plus a HomeAutomationDataMapper. That makes two
   * LoginDataMappers and two LoginModelMappers per presenter, and three getRetrofitHelper calls in
   * total.
   */
  private RegisterPersonalInformationPresenter getRegisterPersonalInformationPresenter() {
    return new RegisterPersonalInformationPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        new LoginDataMapper(),
        new LoginModelMapper(),
        getLoginBusiness());
  }

  private MsgActivity injectMsgActivity(MsgActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMsgPresenter());
    return instance;
  }

  /**
   * Message-centre presenter, one argument. The more specific message screens below each get their
   * own presenter type.
   */
  private MsgPresenter getMsgPresenter() {
    return new MsgPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SystemMessagesActivity injectSystemMessagesActivity(SystemMessagesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSystemMessagePresenter());
    return instance;
  }

  /**
   * System message list presenter, built from the retrofit helper.
   */
  private SystemMessagePresenter getSystemMessagePresenter() {
    return new SystemMessagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SystemMessageTypeActivity injectSystemMessageTypeActivity(SystemMessageTypeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSystemMessageTypePresenter());
    return instance;
  }

  /**
   * Message-type presenter. It takes the same single argument as the list and apply presenters but
   * is a different class.
   */
  private SystemMessageTypePresenter getSystemMessageTypePresenter() {
    return new SystemMessageTypePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddMaintainActivity injectAddMaintainActivity(AddMaintainActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddMaintainPresenter());
    return instance;
  }

  /**
   * Starts the property-maintenance group. Adding a maintenance request gets its own presenter,
   * separate from the list and detail ones.
   */
  private AddMaintainPresenter getAddMaintainPresenter() {
    return new AddMaintainPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MaintainListActivity injectMaintainListActivity(MaintainListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMaintainListPresenter());
    return instance;
  }

  /**
   * Maintenance list presenter, rebuilt on each injection from the retrofit helper.
   */
  private MaintainListPresenter getMaintainListPresenter() {
    return new MaintainListPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private HouseBillActivity injectHouseBillActivity(HouseBillActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getHouseBillPresenter());
    return instance;
  }

  /**
   * House bill list presenter. The detail screen below gets HouseBillDetailPresenter, not a shared
   * instance.
   */
  private HouseBillPresenter getHouseBillPresenter() {
    return new HouseBillPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private HouseBillDetailActivity injectHouseBillDetailActivity(HouseBillDetailActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getHouseBillDetailPresenter());
    return instance;
  }

  /**
   * Bill detail presenter built from the retrofit helper alone.
   */
  private HouseBillDetailPresenter getHouseBillDetailPresenter() {
    return new HouseBillDetailPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private WaitBillActivity injectWaitBillActivity(WaitBillActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getWaitBillPresenter());
    return instance;
  }

  /**
   * Pending-bill presenter. It is a different class from HouseBillPresenter, even though both take
   * one argument.
   */
  private WaitBillPresenter getWaitBillPresenter() {
    return new WaitBillPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PropertyChargesActivity injectPropertyChargesActivity(PropertyChargesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyChargesPresenter());
    return instance;
  }

  /**
   * Property charges presenter, built per injection from the retrofit helper.
   */
  private PropertyChargesPresenter getPropertyChargesPresenter() {
    return new PropertyChargesPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the default-house chooser in the login package. Its presenter is one of those that
   * carry a LoginBusiness.
   */
  private ChoiceDefaultHouseActivity injectChoiceDefaultHouseActivity(
      ChoiceDefaultHouseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getChoiceDefaultHousePresenter());
    return instance;
  }

  /**
   * Same argument list and evaluation order as the registration-details presenter: helper, new
   * LoginDataMapper, new LoginModelMapper, then a LoginBusiness that brings a second helper fetch
   * and its own mappers.
   */
  private ChoiceDefaultHousePresenter getChoiceDefaultHousePresenter() {
    return new ChoiceDefaultHousePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        new LoginDataMapper(),
        new LoginModelMapper(),
        getLoginBusiness());
  }

  private SystemMessagesApplyActivity injectSystemMessagesApplyActivity(
      SystemMessagesApplyActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSystemMessageApplyPresenter());
    return instance;
  }

  /**
   * Presenter for applying from a system message, built from the retrofit helper.
   */
  private SystemMessageApplyPresenter getSystemMessageApplyPresenter() {
    return new SystemMessageApplyPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EvaluateActivity injectEvaluateActivity(EvaluateActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getEvaluatePresenter());
    return instance;
  }

  /**
   * Evaluation presenter for the property package, built from a single retrofit-helper argument.
   */
  private EvaluatePresenter getEvaluatePresenter() {
    return new EvaluatePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FamilyManagementActivity injectFamilyManagementActivity(FamilyManagementActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getFamilyManagementPresenter());
    return instance;
  }

  /**
   * Family management presenter. The family detail and add-member screens each receive their own
   * presenter class.
   */
  private FamilyManagementPresenter getFamilyManagementPresenter() {
    return new FamilyManagementPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CommonEditTextActivity injectCommonEditTextActivity(CommonEditTextActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommonEditTextPresenter());
    return instance;
  }

  /**
   * Generic text-edit screen's presenter, built from the retrofit helper like the other screens in
   * the me package.
   */
  private CommonEditTextPresenter getCommonEditTextPresenter() {
    return new CommonEditTextPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SetPersonActivity injectSetPersonActivity(SetPersonActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSetPersonPresenter());
    return instance;
  }

  /**
   * Person-settings presenter, one argument, rebuilt per injection.
   */
  private SetPersonPresenter getSetPersonPresenter() {
    return new SetPersonPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PropertyMessageActivity injectPropertyMessageActivity(PropertyMessageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyMessagePresenter());
    return instance;
  }

  /**
   * Property message presenter. The category message screen uses PropertyCategoryPresenter
   * instead.
   */
  private PropertyMessagePresenter getPropertyMessagePresenter() {
    return new PropertyMessagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  /**
   * Settings presenter, constructed from the retrofit helper with no further inputs.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ScanActivity injectScanActivity(ScanActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getScanPresenter());
    return instance;
  }

  /**
   * Scan screen presenter. Its screen is in the security package, and it takes only the retrofit
   * helper.
   */
  private ScanPresenter getScanPresenter() {
    return new ScanPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PayModeListActivity injectPayModeListActivity(PayModeListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getPayModeListPresenter());
    return instance;
  }

  /**
   * Payment-mode list presenter, built from the retrofit helper.
   */
  private PayModeListPresenter getPayModeListPresenter() {
    return new PayModeListPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EZMessageImageActivity injectEZMessageImageActivity(EZMessageImageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getEZMessageImagePresenter());
    return instance;
  }

  /**
   * Presenter for the EZ message image screen. Here the presenter class keeps the EZ
   * capitalisation of its activity.
   */
  private EZMessageImagePresenter getEZMessageImagePresenter() {
    return new EZMessageImagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FamilyDetailActivity injectFamilyDetailActivity(FamilyDetailActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getFamilyDetailPresenter());
    return instance;
  }

  /**
   * Family member detail presenter, one argument.
   */
  private FamilyDetailPresenter getFamilyDetailPresenter() {
    return new FamilyDetailPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MaintainDetailActivity injectMaintainDetailActivity(MaintainDetailActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMaintainDetailPresenter());
    return instance;
  }

  /**
   * Maintenance detail presenter, a new instance per injection.
   */
  private MaintainDetailPresenter getMaintainDetailPresenter() {
    return new MaintainDetailPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private WaterFiltersActivity injectWaterFiltersActivity(WaterFiltersActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getWaterFiltersPresenter());
    return instance;
  }

  /**
   * Water filter presenter, built from the retrofit helper alone.
   */
  private WaterFiltersPresenter getWaterFiltersPresenter() {
    return new WaterFiltersPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects LogisticalActivity even though its package differs. The navigator and presenter still
   * go in through BaseActivity_MembersInjector, so it must share that base class.
   */
  private LogisticalActivity injectLogisticalActivity(LogisticalActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getLogisticalPresenter());
    return instance;
  }

  /**
   * Logistics presenter, built from the retrofit helper.
   */
  private LogisticalPresenter getLogisticalPresenter() {
    return new LogisticalPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CommunityMessagesActivity injectCommunityMessagesActivity(CommunityMessagesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommunityMessagePresenter());
    return instance;
  }

  /**
   * Community message presenter with the single retrofit-helper argument.
   */
  private CommunityMessagePresenter getCommunityMessagePresenter() {
    return new CommunityMessagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartRoomSettingActivity injectSmartRoomSettingActivity(SmartRoomSettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartRoomSettingPresenter());
    return instance;
  }

  /**
   * The helper is fetched twice per call: once here and again inside
   * getHomeAutomationDataRepository. Both fetches go through their own null check, in that order.
   */
  private SmartRoomSettingPresenter getSmartRoomSettingPresenter() {
    return new SmartRoomSettingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private ParkingChargesActivity injectParkingChargesActivity(ParkingChargesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingChargesPresenter());
    return instance;
  }

  /**
   * Starts the parking group. The charges, short-stay, monthly, info, residue and rent screens
   * each have their own presenter class.
   */
  private ParkingChargesPresenter getParkingChargesPresenter() {
    return new ParkingChargesPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ShortParkingFeesActivity injectShortParkingFeesActivity(ShortParkingFeesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getShortParkingFeesPresenter());
    return instance;
  }

  /**
   * Short-stay parking fee presenter, one argument.
   */
  private ShortParkingFeesPresenter getShortParkingFeesPresenter() {
    return new ShortParkingFeesPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MonthlyRentParkingFeesActivity injectMonthlyRentParkingFeesActivity(
      MonthlyRentParkingFeesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getMonthlyRentParkingFeesPresenter());
    return instance;
  }

  /**
   * Monthly rent parking presenter, built per injection.
   */
  private MonthlyRentParkingFeesPresenter getMonthlyRentParkingFeesPresenter() {
    return new MonthlyRentParkingFeesPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ParkingInfoActivity injectParkingInfoActivity(ParkingInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingInfoPresenter());
    return instance;
  }

  /**
   * Parking info presenter, built from the retrofit helper.
   */
  private ParkingInfoPresenter getParkingInfoPresenter() {
    return new ParkingInfoPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ParkingAddResidueActivity injectParkingAddResidueActivity(ParkingAddResidueActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingAddResiduePresenter());
    return instance;
  }

  /**
   * Presenter for the parking residue screen. ParkingAddActivity, in contrast, gets no presenter
   * from this component.
   */
  private ParkingAddResiduePresenter getParkingAddResiduePresenter() {
    return new ParkingAddResiduePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ParkingRentFeesActivity injectParkingRentFeesActivity(ParkingRentFeesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingRentFeesPresenter());
    return instance;
  }

  /**
   * Parking rent fee presenter, constructed with the retrofit helper alone.
   */
  private ParkingRentFeesPresenter getParkingRentFeesPresenter() {
    return new ParkingRentFeesPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PropertyCategoryMessageActivity injectPropertyCategoryMessageActivity(
      PropertyCategoryMessageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyCategoryPresenter());
    return instance;
  }

  /**
   * Presenter for property category messages. The activity name includes Message, but this class
   * name does not.
   */
  private PropertyCategoryPresenter getPropertyCategoryPresenter() {
    return new PropertyCategoryPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ParkingAuditMessageActivity injectParkingAuditMessageActivity(
      ParkingAuditMessageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingMessagePresenter());
    return instance;
  }

  /**
   * ParkingMessagePresenter backs the parking audit message screen.
   */
  private ParkingMessagePresenter getParkingMessagePresenter() {
    return new ParkingMessagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddRemoteControlActivity injectAddRemoteControlActivity(AddRemoteControlActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddRemoteControlPresenter());
    return instance;
  }

  /**
   * Retrofit helper plus a new HomeAutomationDataRepository. Like every repository-taking
   * presenter here, it calls getRetrofitHelper twice per construction.
   */
  private AddRemoteControlPresenter getAddRemoteControlPresenter() {
    return new AddRemoteControlPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private AddIykDeviceActivity injectAddIykDeviceActivity(AddIykDeviceActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddIykDevicePresenter());
    return instance;
  }

  /**
   * Same two-argument form as the remote-control presenter, with its own repository instance.
   */
  private AddIykDevicePresenter getAddIykDevicePresenter() {
    return new AddIykDevicePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private SmartDeviceLearnActivity injectSmartDeviceLearnActivity(SmartDeviceLearnActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartDeviceLearnPresenter());
    return instance;
  }

  /**
   * Argument order differs from the music presenters: helper, then HJLSocket, then repository. A
   * null socket therefore throws before the repository is built, and the retrofit helper is
   * fetched twice if all checks pass.
   */
  private SmartDeviceLearnPresenter getSmartDeviceLearnPresenter() {
    return new SmartDeviceLearnPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private SmartHomeActivity injectSmartHomeActivity(SmartHomeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartHomePresenter());
    return instance;
  }

  /**
   * Smart-home presenter with the retrofit helper and its own HomeAutomationDataRepository.
   */
  private SmartHomePresenter getSmartHomePresenter() {
    return new SmartHomePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private SmartAllActivity injectSmartAllActivity(SmartAllActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartAllPresenter());
    return instance;
  }

  /**
   * Takes only the retrofit helper, even though it sits among screens that also receive a
   * repository.
   */
  private SmartAllPresenter getSmartAllPresenter() {
    return new SmartAllPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddContextualModelActivity injectAddContextualModelActivity(AddContextualModelActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddContextualModelPresenter());
    return instance;
  }

  /**
   * Presenter for adding a contextual model, built from the retrofit helper.
   */
  private AddContextualModelPresenter getAddContextualModelPresenter() {
    return new AddContextualModelPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EditContextualModelActivity injectEditContextualModelActivity(
      EditContextualModelActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditContextualModelPresenter());
    return instance;
  }

  /**
   * Edit-contextual-model presenter, a separate class from the add presenter, with the same single
   * argument.
   */
  private EditContextualModelPresenter getEditContextualModelPresenter() {
    return new EditContextualModelPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IconLibraryActivity injectIconLibraryActivity(IconLibraryActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getIconLibraryPresenter());
    return instance;
  }

  /**
   * Icon library presenter, one argument.
   */
  private IconLibraryPresenter getIconLibraryPresenter() {
    return new IconLibraryPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FaceUpLoadActivity injectFaceUpLoadActivity(FaceUpLoadActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getFaceUpLoadPresenter());
    return instance;
  }

  /**
   * Face upload presenter, rebuilt per injection from the retrofit helper.
   */
  private FaceUpLoadPresenter getFaceUpLoadPresenter() {
    return new FaceUpLoadPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartLightActivity injectSmartLightActivity(SmartLightActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartLightPresenter());
    return instance;
  }

  /**
   * The helper is checked before HJLSocket. If either returns null the presenter is never built,
   * but the navigator set just before remains.
   */
  private SmartLightPresenter getSmartLightPresenter() {
    return new SmartLightPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartCurtainActivity injectSmartCurtainActivity(SmartCurtainActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartCurtainPresenter());
    return instance;
  }

  /**
   * Curtain presenter: unlike the light presenter, it takes no HJLSocket.
   */
  private SmartCurtainPresenter getSmartCurtainPresenter() {
    return new SmartCurtainPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartEnvironmentActivity injectSmartEnvironmentActivity(SmartEnvironmentActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getEnvironmentPresenter());
    return instance;
  }

  /**
   * Backs SmartEnvironmentActivity with the retrofit helper and HJLSocket, evaluated in that
   * order.
   */
  private EnvironmentPresenter getEnvironmentPresenter() {
    return new EnvironmentPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartWaterActivity injectSmartWaterActivity(SmartWaterActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartWaterPresenter());
    return instance;
  }

  /**
   * Water presenter, retrofit helper only. The water life-time screen gets a separate class.
   */
  private SmartWaterPresenter getSmartWaterPresenter() {
    return new SmartWaterPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartWaterLifeTimeActivity injectSmartWaterLifeTimeActivity(SmartWaterLifeTimeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartWaterLifeTimePresenter());
    return instance;
  }

  /**
   * Life-time presenter for the water screen, built from the retrofit helper.
   */
  private SmartWaterLifeTimePresenter getSmartWaterLifeTimePresenter() {
    return new SmartWaterLifeTimePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartFamilyCinemaActivity injectSmartFamilyCinemaActivity(SmartFamilyCinemaActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartFamilyCinemaPresenter());
    return instance;
  }

  /**
   * Family-cinema presenter, one argument and no socket.
   */
  private SmartFamilyCinemaPresenter getSmartFamilyCinemaPresenter() {
    return new SmartFamilyCinemaPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartAirConditionActivity injectSmartAirConditionActivity(SmartAirConditionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartAirPresenter());
    return instance;
  }

  /**
   * Air presenter with the retrofit helper and HJLSocket. A null socket is reported only after the
   * helper passed its check.
   */
  private SmartAirPresenter getSmartAirPresenter() {
    return new SmartAirPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartMusicActivity injectSmartMusicActivity(SmartMusicActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartMusicPresenter());
    return instance;
  }

  /**
   * Four arguments, evaluated as helper, new MusicDataRepository, new MusicModelMapper, then
   * HJLSocket. It shares the repository type with the music screens but never their instances.
   */
  private SmartMusicPresenter getSmartMusicPresenter() {
    return new SmartMusicPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getMusicDataRepository(),
        new MusicModelMapper(),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartDeviceSettingActivity injectSmartDeviceSettingActivity(SmartDeviceSettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartDeviceSettingPresenter());
    return instance;
  }

  /**
   * Device-setting presenter with the retrofit helper and a freshly built
   * HomeAutomationDataRepository.
   */
  private SmartDeviceSettingPresenter getSmartDeviceSettingPresenter() {
    return new SmartDeviceSettingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private SmartVentilationActivity injectSmartVentilationActivity(SmartVentilationActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getVentilationPresenter());
    return instance;
  }

  /**
   * Backs SmartVentilationActivity with the retrofit helper and HJLSocket.
   */
  private VentilationPresenter getVentilationPresenter() {
    return new VentilationPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getHJLSocket(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SmartForwardActivity injectSmartForwardActivity(SmartForwardActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmartForwardPresenter());
    return instance;
  }

  /**
   * Forward presenter, retrofit helper only.
   */
  private SmartForwardPresenter getSmartForwardPresenter() {
    return new SmartForwardPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ChooseLocationHouseActivity injectChooseLocationHouseActivity(
      ChooseLocationHouseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getChooseLocationHousePresenter());
    return instance;
  }

  /**
   * Location-house chooser presenter. Unlike the default-house chooser, it gets no LoginBusiness
   * or mappers.
   */
  private ChooseLocationHousePresenter getChooseLocationHousePresenter() {
    return new ChooseLocationHousePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ScreenUpLoadingActivity injectScreenUpLoadingActivity(ScreenUpLoadingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getScreenUpLoadingPresenter());
    return instance;
  }

  /**
   * Screen-upload presenter, built from the retrofit helper.
   */
  private ScreenUpLoadingPresenter getScreenUpLoadingPresenter() {
    return new ScreenUpLoadingPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddZigbeeGatewayActivity injectAddZigbeeGatewayActivity(AddZigbeeGatewayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddZigbeeGatewayPresenter());
    return instance;
  }

  /**
   * Gateway-adding presenter with a HomeAutomationDataRepository. The gateway-deletion presenter
   * below takes only the helper.
   */
  private AddZigbeeGatewayPresenter getAddZigbeeGatewayPresenter() {
    return new AddZigbeeGatewayPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
        getHomeAutomationDataRepository());
  }

  private DeleteGatewayActivity injectDeleteGatewayActivity(DeleteGatewayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getDeleteGatewayPresenter());
    return instance;
  }

  /**
   * Gateway deletion presenter, one argument.
   */
  private DeleteGatewayPresenter getDeleteGatewayPresenter() {
    return new DeleteGatewayPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddFamilyMemberActivity injectAddFamilyMemberActivity(AddFamilyMemberActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddFamilyMemberPresenter());
    return instance;
  }

  /**
   * Add-family-member presenter, built per injection.
   */
  private AddFamilyMemberPresenter getAddFamilyMemberPresenter() {
    return new AddFamilyMemberPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AlarmMessageActivity injectAlarmMessageActivity(AlarmMessageActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAlarmMessagePresenter());
    return instance;
  }

  /**
   * Alarm message presenter, built from the retrofit helper.
   */
  private AlarmMessagePresenter getAlarmMessagePresenter() {
    return new AlarmMessagePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InfraredTypeListActivity injectInfraredTypeListActivity(InfraredTypeListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getInfraredTypePresenter());
    return instance;
  }

  /**
   * InfraredTypePresenter backs the infrared type list screen.
   */
  private InfraredTypePresenter getInfraredTypePresenter() {
    return new InfraredTypePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddZigbeeDeviceActivity injectAddZigbeeDeviceActivity(AddZigbeeDeviceActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddZigbeeDevicePresenter());
    return instance;
  }

  /**
   * Zigbee device presenter, retrofit helper only, while the Zigbee gateway presenter above also
   * takes a repository.
   */
  private AddZigbeeDevicePresenter getAddZigbeeDevicePresenter() {
    return new AddZigbeeDevicePresenter(
        Preconditions.checkNotNull(
            applicationComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the two required inputs. build may be called more than once; each call yields a
   * separate component with its own caching Activity provider, over the same module and
   * application component.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Validates the two inputs, then constructs the component. Nothing is built until both checks
     * pass.
     */
    public ActivityComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // ActivityModule only.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present. The message uses the canonical class name of
      // ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, which copies the fields immediately. Later changes
      // to the builder do not reach the built component.
      return new DaggerActivityComponent(this);
    }

    /**
     * Fluent setter. Calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, at the setter, rather than being
      // deferred to build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Fluent setter for the upstream component. A second call overwrites the first.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so a component is never built with a null applicationComponent, and
      // every getter that dereferences the field can rely on it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
