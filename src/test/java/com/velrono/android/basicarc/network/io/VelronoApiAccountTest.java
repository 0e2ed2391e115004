/*
 * Runs VelronoApi's account, login, list and payment-account calls against the LocalServer and
 * context supplied by VelronoApiTestBase. Before each test, a user with id 7 and verifyCode vc is
 * signed in and a new VelronoApi is built. Each test queues an answer by path, makes the call,
 * then checks both the parsed result and the request recorded under that path.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.model.bean.CashAccountBean;
import com.velrono.android.basicarc.model.bean.OrderBean;
import com.velrono.android.basicarc.model.bean.Record;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.requestParam.BindUnionParam;
import com.velrono.android.basicarc.network.requestParam.LoginByDynamicKeyParam;
import com.velrono.android.basicarc.network.requestParam.LoginUnionParam;
import com.velrono.android.basicarc.ui.activity.base.BaseListFragment;
import com.velrono.android.testutil.LocalServer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Account, login, rebate lists, orders and payment accounts through VelronoApi. */
public class VelronoApiAccountTest extends VelronoApiTestBase {

    @Before
    public void signIn() {
        VelronoApplication.userAuthdata = new UserOAuthData("{\"id\":\"7\",\"verifyCode\":\"vc\"}");
        mApi = new VelronoApi(mContext);
    }

    private Map<String, String> form(String path) {
        return LocalServer.parseForm(mServer.last(path).body);
    }

    @Test
    public void loginUnionGivesTheAuthDataAndFailureCarriesTheCode() throws Exception {
        mServer.answer("/pt/client/oauth/unionLogin", "{\"status\":1,\"data\":{\"id\":\"42\",\"verifyCode\":\"v42\"}}");
        LoginUnionParam param = new LoginUnionParam(mContext);
        param.addParam("openid", "o1");
        UserOAuthData data = mApi.loginUnion(param);
        assertEquals("42", data.id);
        assertEquals("v42", data.verifyCode);
        assertEquals("o1", mServer.last("/pt/client/oauth/unionLogin").query.get("openid"));

        // On failure the data field carries the error code as a string. loginUnion turns it into
        // the exception's status code and turns info into its message.
        mServer.answer("/pt/client/oauth/unionLogin", "{\"status\":0,\"info\":\"unbound\",\"data\":\"40007\"}");
        try {
            mApi.loginUnion(param);
            fail();
        } catch (FLException e) {
            assertEquals(40007, e.getStatusCode());
            assertEquals("unbound", e.getMessage());
        }
    }

    @Test
    public void loginByDmGivesTheAuthDataOfAFailureWithCode20018() throws Exception {
        // Status 20007 is not a success, yet loginByDm returns the parsed data instead of
        // throwing, so the caller reads code 20018 from it.
        mServer.answer("/pt/mobileapi/v1/applogin/login",
                "{\"status\":20007,\"info\":\"wrong\",\"data\":{\"code\":20018}}");
        assertEquals(20018, mApi.loginByDm(new LoginByDynamicKeyParam(mContext)).getCode());
    }

    @Test
    public void bindUnionGivesTheBeanWhenAlreadyBound() throws Exception {
        String path = "/pt/mobileapi/v1/applogin/bindMobile";
        // Status 0 with binded 1 still yields the bean, while status 0 with binded 0 throws with
        // info as the message, so binded decides the outcome.
        mServer.answer(path, "{\"status\":0,\"info\":\"bound\",\"data\":{\"binded\":1}}");
        assertEquals(1, mApi.bindUnion(new BindUnionParam(mContext)).getBinded());
        assertEquals("POST", mServer.last(path).method);

        mServer.answer(path, "{\"status\":0,\"info\":\"bad\",\"data\":{\"binded\":0}}");
        try {
            mApi.bindUnion(new BindUnionParam(mContext));
            fail();
        } catch (FLException e) {
            assertEquals("bad", e.getMessage());
        }
    }

    @Test
    public void getVerifyCodeAnswersFalseAndLeavesVersion1() throws Exception {
        mServer.answer("/pt/Mobileapi/i/mobile/sendVerifyMessage", "{\"status\":0,\"info\":\"busy\"}");
        // A status 0 reply gives false instead of throwing. The form still carries c_aver 2.0, pos
        // 608 and the signed-in user's id and verifyCode.
        assertFalse(mApi.getVerifyCode(mContext, "13800000000", 1));
        Map<String, String> sent = form("/pt/Mobileapi/i/mobile/sendVerifyMessage");
        assertEquals("2.0", sent.get("c_aver"));
        assertEquals("608", sent.get("pos"));
        assertEquals("7", sent.get("userid"));
        assertEquals("vc", sent.get("verifyCode"));

        mServer.answer("/pt/Mobileapi/i/mobile/checkVerifyMessage", "{\"status\":1}");
        assertTrue(mApi.sendVerifyCode(mContext, "13800000000", "1234"));
        // The check request that follows the 2.0 send goes out with c_aver 1.0, so the send does
        // not leave 2.0 in effect for later requests.
        assertEquals("1.0", form("/pt/Mobileapi/i/mobile/checkVerifyMessage").get("c_aver"));
    }

    @Test
    public void ordersAndRebateListsCountTheirPages() throws Exception {
        mServer.answer("/fn/api/user/userOrdersInfo",
                "{\"status\":1,\"data\":{\"pcount\":4,\"order_list\":[{\"id\":1},{\"id\":2}]}}");
        // Orders take pcount from the server directly as the page count, and the page argument 2
        // goes out as the form field p.
        BaseListFragment.ListData<OrderBean> orders = mApi.getUserOrders(1, 2, 10);
        assertEquals(4, orders.pageCount);
        assertEquals(2, orders.list.size());
        assertEquals("2", form("/fn/api/user/userOrdersInfo").get("p"));

        mServer.answer("/pt/Mobileapi/i/user/getUserVelronoList",
                "{\"status\":1,\"data\":{\"total\":45,\"list\":[{\"id\":1},{\"id\":2}]}}");
        // Record lists derive the page count from total and the page size 20: 45 gives ceil(45/20)
        // = 3, and 40 below gives exactly 2.
        BaseListFragment.ListData<Record> records = mApi.getUserVelronoList("1", "20", 1);
        assertEquals(3, records.pageCount);
        assertEquals(2, records.list.size());
        // Type 2 is answered from getUserFbiList and type 1 from getUserVelronoList. Any other
        // type throws an FLException with the message "unknow type".
        mServer.answer("/pt/Mobileapi/i/user/getUserFbiList",
                "{\"status\":1,\"data\":{\"total\":40,\"list\":[{\"id\":1}]}}");
        assertEquals(2, mApi.getUserVelronoList("1", "20", 2).pageCount);
        try {
            mApi.getUserVelronoList("1", "20", 3);
            fail();
        } catch (FLException e) {
            assertEquals("unknow type", e.getMessage());
        }
    }

    @Test
    public void boundAccountsAreReadAndABankAccountIsBoundWithItsBank() throws Exception {
        mServer.answer("/pt/mobileapi/i/user/getUserBanks", "{\"status\":1,\"data\":["
                + "{\"pay_method\":\"2\",\"pay_account\":\"a@b.c\"},"
                + "{\"pay_method\":\"1\",\"pay_account\":\"6222\",\"pay_bank\":\"Bank9\"}]}");
        // Accounts keep the server's order, so index 1 is the bank card, whose pay_bank is sent
        // back when it is bound.
        List<CashAccountBean> accounts = mApi.getBindedAccount(mContext);
        assertEquals(2, accounts.size());
        assertEquals("a@b.c", accounts.get(0).getPayaccount());

        mServer.answer("/pt/mobileapi/i/payaccount/bindPayaccount", "{\"status\":1}");
        assertTrue(mApi.bindedAccount(mContext, accounts.get(1)));
        Map<String, String> sent = form("/pt/mobileapi/i/payaccount/bindPayaccount");
        assertEquals("6222", sent.get("pay_account"));
        assertEquals("Bank9", sent.get("pay_bank"));
    }
}
