package com.zaltarix.data.repository;

import static org.junit.Assert.assertEquals;

import com.zaltarix.data.app.BaseApplication;
import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.CommonInterceptor;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.domain.model.smart.HomeAutomation;
import com.zaltarix.domain.model.smart.Room;
import com.zaltarix.testing.Backend;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The smart-home configuration of the house (elec/getBaseInfo), as login and the smart-home screen read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeAutomationDataRepositoryTest {
    private RetrofitHelper retrofitHelper;
    private HomeAutomationDataRepository repository;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        retrofitHelper = new RetrofitHelper();
        repository = new HomeAutomationDataRepository(retrofitHelper, new HomeAutomationDataMapper());
    }

    @Test
    public void theHousesRoomsComeWithTheirDevices() throws Exception {
        // Logging in first through the same RetrofitHelper is what lets the config request below
        // be answered; the second test shows what happens without it.
        Backend.await(new LoginDataRepository(retrofitHelper, new LoginDataMapper())
                .getLogin("13800000001", HJLMD5Util.encrypt("123456"))).assertNoErrors();

        TestObserver<HomeAutomation> config = Backend.await(repository.requestHomeAutomationConfig("user1", "t1", "r1"));

        config.assertNoErrors();
        Room livingRoom = config.values().get(0).getRooms().get(0);
        // The seeded house has ten rooms, and the living room comes first.
        assertEquals(10, config.values().get(0).getRooms().size());
        assertEquals("客厅", livingRoom.getRoomName());
        assertEquals("pos1", livingRoom.getRoomId());
        assertEquals("r1", livingRoom.getHouseId());
        assertEquals("l1", livingRoom.getDeviceLights().get(0).getDeviceId());
        // Each device keeps the id of its room, which matches the room's own id.
        assertEquals("pos1", livingRoom.getDeviceLights().get(0).getRoomId());
        assertEquals("12", livingRoom.getDeviceCurtains().get(0).getStopCode());
    }

    @Test
    public void aRefusedRequestEndsWithNoConfigurationRatherThanAnError() throws Exception {
        // An empty token makes the server refuse the config request.
        CommonInterceptor.Companion.setToken("");

        TestObserver<HomeAutomation> config = Backend.await(repository.requestHomeAutomationConfig("user1", "t1", "r1"));

        config.assertNoErrors();
        // The refusal is swallowed: the stream completes empty, so a subscriber has to read no
        // value as no configuration.
        config.assertNoValues();
        config.assertComplete();
    }
}
