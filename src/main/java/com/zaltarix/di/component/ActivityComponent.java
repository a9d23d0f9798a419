/*
 * Dagger component that fills the @Inject members of the app's activities, with one inject
 * overload per activity type. Bindings come from ActivityModule, from classes with @Inject
 * constructors, and from ApplicationComponent, of which only provision methods such as
 * getRetrofitHelper and getNavigator are visible here. @ActivityScope bindings are cached per
 * instance of this component. An activity calls the overload matching its own class, passing
 * itself, and its injected fields are set when the call returns. An activity with @Inject members
 * but no overload here has no way to be injected by this component.
 */
package com.zaltarix.di.component;

import android.app.Activity;

import com.velvovio.obsessive.exchange.ui.activity.cart.LogisticalActivity;
import com.zaltarix.di.ActivityScope;
import com.zaltarix.di.module.ActivityModule;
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

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 *  Activity基类Component
 *
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method that exposes the Activity binding to callers and to any component depending
     * on this one. The shown ApplicationComponent offers no Activity, so the binding has to come
     * from ActivityModule.
     */
    Activity getActivity();

    void inject(CartBillActivity activity);

    void inject(PackageDetailsActivity activity);

    void inject(MyPackageActivity activity);

    void inject(MyWalletActivity activity);

    void inject(HousingManagementActivity activity);

    /**
     * Overloads are chosen at compile time by the argument's static type, so a call from a base
     * class, where this is typed as that base, matches none of these and does not compile.
     */
    void inject(ElevatorActivity activity);

    void inject(MusicPlayActivity activity);

    void inject(MusicAlbumPlayActivity activity);

    void inject(MusicRecommendAlbumActivity activity);

    void inject(VisitorManagementActivity activity);

    void inject(MusicAlbumMoreActivity activity);

    /**
     * The order of these overloads means nothing to Dagger, so entries can go anywhere. Each
     * activity type may appear only once, because two inject methods with the same parameter type
     * are duplicate signatures and do not compile.
     */
    void inject(SplashActivity splashActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegisterActivity registerActivity);

    void inject(SettingPasswordActivity settingPasswordActivity);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    void inject(HomeActivity homeActivity);

    void inject(@NotNull VisitorAuthActivity visitorAuthActivity);

    void inject(@NotNull SmartHomeActivity smartHomeActivity);

    void inject(@NotNull DevicesAndDetectorsActivity devicesAndDetectorsActivity);

    void inject(DeviceSettingActivity deviceSettingActivity);

    void inject(DetectorSettingActivity detectorSettingActivity);

    void inject(@NotNull SmartAllActivity smartAllActivity);

    void inject(@NotNull SmartForwardActivity smartForwardActivity);

    void inject(@NotNull AddZigbeeDeviceActivity addZigbeeDeviceActivity);

    void inject(@NotNull AddZigbeeGatewayActivity addZigbeeGatewayActivity);

    void inject(@NotNull SmartLightActivity smartLightActivity);

    void inject(@NotNull SmartDeviceSettingActivity smartDeviceSettingActivity);

    void inject(@NotNull SmartDeviceLearnActivity smartDeviceLearnActivity);

    void inject(@NotNull SmartWaterLifeTimeActivity smartWaterLifeTimeActivity);

    void inject(@NotNull SmartRoomSettingActivity smartRoomSettingActivity);

    void inject(@NotNull AddIykDeviceActivity addIykDeviceActivity);

    void inject(@NotNull AddContextualModelActivity addContextualModelActivity);

    void inject(@NotNull InfraredTypeListActivity infraredTypeListActivity);

    void inject(@NotNull EditContextualModelActivity editContextualModelActivity);

    void inject(@NotNull AddRemoteControlActivity addRemoteControlActivity);

    void inject(@NotNull RegisterPersonalInformationActivity registerPersonalInformationActivity);

    void inject(@NotNull SmartAirConditionActivity smartAirConditionActivity);

    void inject(@NotNull SmartMusicActivity smartMusicActivity);

    void inject(@NotNull FamilyManagementActivity familyManagementActivity);

    void inject(@NotNull FamilyDetailActivity familyDetailActivity);

    void inject(@NotNull AddFamilyMemberActivity addFamilyMemberActivity);

    void inject(@NotNull AddApparatusActivity addApparatusActivity);

    void inject(@NotNull SetPersonActivity setPersonActivity);

    /**
     * Dagger's builder for this component needs an ApplicationComponent instance set before
     * build(); without it, build() throws IllegalStateException.
     */
    void inject(FeedbackActivity feedbackActivity);

    void inject(@NotNull ScreenUpLoadingActivity screenUpLoadingActivity);

    void inject(@NotNull FaceUpLoadActivity faceUpLoadActivity);

    void inject(@NotNull CommonEditTextActivity commonEditTextActivity);

    void inject(AssociateApparatusActivity associateApparatusActivity);

    void inject(@NotNull SettingActivity settingActivity);

    void inject(@NotNull SystemMessageTypeActivity systemMessageTypeActivity);

    void inject(@NotNull PayModeListActivity payModeListActivity);

    void inject(@NotNull WaitBillActivity waitBillActivity);

    void inject(@NotNull ParkingInfoActivity parkingInfoActivity);

    void inject(@NotNull ParkingAddActivity parkingAddActivity);

    void inject(@NotNull ParkingAddResidueActivity parkingAddResidueActivity);

    void inject(@NotNull MonthlyRentParkingFeesActivity monthlyRentParkingFeesActivity);

    void inject(@NotNull ParkingRentFeesActivity parkingRentFeesActivity);

    void inject(@NotNull ParkingChargesActivity parkingChargesActivity);

    void inject(@NotNull EvaluateActivity evaluateActivity);

    void inject(@NotNull MaintainListActivity maintainListActivity);

    void inject(@NotNull HouseBillActivity houseBillActivity);

    void inject(@NotNull HouseBillDetailActivity houseBillDetailActivity);

    void inject(LivingPaymentActivity livingPaymentActivity);

    void inject(@NotNull AddMaintainActivity addMaintainActivity);

    void inject(@NotNull MaintainDetailActivity maintainDetailActivity);

    void inject(@NotNull SystemMessagesActivity systemMessagesActivity);

    void inject(@NotNull SystemMessagesApplyActivity systemMessagesApplyActivity);

    void inject(@NotNull PropertyCategoryMessageActivity propertyCategoryMessageActivity);

    void inject(@NotNull CommunityMessagesActivity communityMessagesActivity);

    void inject(@NotNull AlarmMessageActivity alarmMessageActivity);

    void inject(@NotNull PropertyMessageActivity propertyMessageActivity);

    void inject(@NotNull ParkingAuditMessageActivity parkingAuditMessageActivity);

    void inject(@NotNull MsgActivity msgActivity);

    void inject(@NotNull SmartVentilationActivity smartVentilationActivity);

    void inject(@NotNull SmartCurtainActivity smartCurtainActivity);

    void inject(@NotNull PropertyChargesActivity propertyChargesActivity);

    void inject(@NotNull WaterFiltersActivity waterFiltersActivity);

    void inject(@NotNull ChoiceDefaultHouseActivity choiceDefaultHouseActivity);

    void inject(@NotNull SmartFamilyCinemaActivity smartFamilyCinemaActivity);

    void inject(@NotNull ChooseLocationHouseActivity chooseLocationHouseActivity);

    void inject(@NotNull SmartWaterActivity smartWaterActivity);

    void inject(@NotNull SmartEnvironmentActivity smartEnvironmentActivity);

    void inject(ScanActivity scanActivity);

    void inject(@NotNull BrandsActivity brandsActivity);

    void inject(EZMessageImageActivity ezMessageImageActivity);

    void inject(EZRealPlayActivity ezRealPlayActivity);

    void inject(@NotNull DeleteGatewayActivity deleteGatewayActivity);

    void inject(@NotNull LeChengMediaPlayActivity leChengMediaPlayActivity);

    void inject(@NotNull ShortParkingFeesActivity shortParkingFeesActivity);

    void inject(SecurityManagementActivity securityManagementActivity);

    /**
     * To add an activity, import it, declare one more inject overload here, and call that overload
     * from the activity itself; the class may live in any package.
     */
    void inject(@NotNull IconLibraryActivity iconLibraryActivity);

    /**
     * This activity lives outside com.zaltarix but uses the same component and scope.
     */
    void inject(@NotNull LogisticalActivity logisticalActivity);
}
