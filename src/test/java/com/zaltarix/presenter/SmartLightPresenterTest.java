package com.zaltarix.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;
import com.zaltarix.data.repository.HomeAutomationDataRepository;
import com.zaltarix.data.repository.LoginDataRepository;
import com.zaltarix.domain.model.login.Login;
import com.zaltarix.mapper.HomeAutomationModelMapper;
import com.zaltarix.mapper.LoginModelMapper;
import com.zaltarix.model.smart.RoomApartmentModel;
import com.zaltarix.presenter.contract.SmartLightContract;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Views;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A light of the house switched on from its screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartLightPresenterTest {

    @After
    public void tearDown() throws Exception {
        // Ends the backend each test starts before calling presenterFor.
        Backend.endProcess();
    }

    /** A light presenter of 13800000001's house, on the given room's light, as the light screen sets it up. */
    private static SmartLightPresenter presenterFor(String room, int light) throws Exception {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        Login login = Backend.await(new LoginDataRepository(retrofitHelper, new LoginDataMapper())
                .getLogin("13800000001", com.zaltarix.data.utils.HJLMD5Util.encrypt("123456"))).values().get(0);
        // Stored on the application, where a logged-in app holds its login model.
        AndroidApplication.setLoginModel(new LoginModelMapper().transform(login));
        // The mapper instance is discarded; it is built only so that the companion's room list
        // read on the next line is filled from this configuration.
        new HomeAutomationModelMapper(Backend.await(new HomeAutomationDataRepository(retrofitHelper, new HomeAutomationDataMapper())
                .requestHomeAutomationConfig("user1", "t1", "r1")).values().get(0));
        // get() throws if no room has the given name, failing the test during setup.
        RoomApartmentModel position = HomeAutomationModelMapper.Companion.getSAllRoomRoomModel().stream()
                .filter(model -> model.getRoomName().equals(room)).findFirst().get();

        SmartLightPresenter presenter = new SmartLightPresenter(retrofitHelper, new HJLSocket());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        presenter.attachView(Views.of(SmartLightContract.View.class, screen).view);
        presenter.setRoomApartmentModel(position);
        // The light is picked by its index in the room's light models.
        presenter.setDeviceModel(position.getDeviceLightModels().get(light));
        return presenter;
    }

    @Test
    public void switchingA485LightOnSendsItsOpenCodeToTheHousesHost() throws Exception {
        // The backend has to run before presenterFor, which logs in and fetches the configuration
        // through it.
        BackendStub backend = Backend.start();
        SmartLightPresenter presenter = presenterFor("客厅", 0);
        // Counting sendTemp calls first means only a call made by this switch ends the wait below.
        int sent = backend.calls("app/sendTemp").size();
        presenter.switchLight(true);
        Views.until(() -> backend.calls("app/sendTemp").size() > sent, 15_000);

        List<BackendStub.Call> commands = backend.calls("app/sendTemp");
        // The newest call is the one made by this switch.
        BackendStub.Call command = commands.get(commands.size() - 1);
        assertEquals("t1", command.param("typeId"));
        assertEquals("pos1", command.param("positionId"));
        assertEquals("dt-light", command.param("deviceId"));
        assertEquals("0101", command.param("controlCode"));
        assertEquals("01", command.param("code"));
        assertEquals("AA:BB:CC:00:00:01", command.param("mac"));
    }

    /** ZigBee lights (which the room cards leave out) go by app/sendZigbee with their gateway message. */
    @Test
    public void switchingAZigBeeLightSendsItsCodeWithItsGatewayMessage() throws Exception {
        BackendStub backend = Backend.start();
        // In the seeded house, the second light of this room is a ZigBee light.
        SmartLightPresenter presenter = presenterFor("次卧", 1);
        presenter.switchLight(false);
        // No count is taken first here, so any sendZigbee call ends the wait, and the check reads
        // the first one.
        Views.until(() -> !backend.calls("app/sendZigbee").isEmpty(), 15_000);

        BackendStub.Call command = backend.calls("app/sendZigbee").get(0);
        assertEquals("pos4", command.param("positionId"));
        assertEquals("ZB-OFF", command.param("code"));
        assertEquals("r1", command.param("roomId"));
        // The gateway message is compared with the presenter's own device model, so the test holds
        // for whatever message the configuration supplied.
        assertEquals(presenter.getDeviceModel().getZigBeeMsg(), command.param("zigBeeMsg"));
    }
}
