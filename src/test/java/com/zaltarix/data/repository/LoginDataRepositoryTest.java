package com.zaltarix.data.repository;

import static org.junit.Assert.assertEquals;

import com.zaltarix.data.app.BaseApplication;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.domain.model.login.Login;
import com.zaltarix.mapper.LoginModelMapper;
import com.zaltarix.model.Login.LoginModel;
import com.zaltarix.testing.Backend;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in with phone and password, through the repository the login presenter uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginDataRepositoryTest {
    private LoginDataRepository repository;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        repository = new LoginDataRepository(new RetrofitHelper(), new LoginDataMapper());
    }

    @Test
    public void knownAccountGetsTheUserAndTheDefaultHouse() throws Exception {
        // The repository is given the password already hashed with HJLMD5Util, not as typed.
        TestObserver<Login> login = Backend.await(repository.getLogin("13800000001", HJLMD5Util.encrypt("123456")));

        login.assertNoErrors();
        Login result = login.values().get(0);
        assertEquals("张三", result.getUser().getUserName());
        assertEquals("0", result.getLoginStatus());
        assertEquals("1栋1单元801", result.getHouse().getRoomName());
        assertEquals("南山区翠湖花园", result.getHouse().getVillageName());
        // Unlike the room name above, this text is composed from two parts joined by a vertical
        // bar.
        assertEquals("翠湖花园 | 1栋8-801", result.getHouse().getHomeVillageText());

        // Mapping on to the app's model carries the house name, the property phone and the account
        // id over.
        LoginModel model = new LoginModelMapper().transform(result);
        assertEquals("1栋1单元801", model.getCurHouseModel().getHouseName());
        assertEquals("0755-00000001", model.getCurHouseModel().getPropertyPhone());
        assertEquals("acc-r1", model.getAccountId());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        TestObserver<Login> login = Backend.await(repository.getLogin("13800000001", HJLMD5Util.encrypt("654321")));

        // The error carries the msg the server sent, not a generic text.
        login.assertError(error -> "手机号或密码错误".equals(error.getMessage()));
    }
}
