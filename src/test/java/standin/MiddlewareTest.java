package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthorizationReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthorizationRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.LogoutReq;
import com.huawei.ott.tm.entity.r5.basicbusiness.PlayReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.PlayRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.SubscribeReq;
import com.huawei.ott.tm.entity.r5.basicbusiness.SubscribeResp;
import com.huawei.ott.tm.entity.r5.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.GetFavoriteReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.GetFavoriteRespData;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListRespData;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillListRespData;
import com.huawei.ott.tm.entity.r5.querycontent.SearchReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SearchRespData;
import com.huawei.ott.tm.entity.r5.querycontent.VodListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.VodListRespData;
import com.huawei.ott.tm.Log.SFTPUtil;
import com.huawei.ott.tm.entity.r5.multiprofile.SubscriberManagementReq;
import com.huawei.ott.tm.entity.r5.querycontent.SendSMSHandlerReqData;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.SendMail;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import com.huawei.ott.tm.httpEngine.MessageMapping;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.so.OTTCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The middleware stand-in as the app meets it: its login chain (EDS, device group, Authenticate, QueryProfile,
 * GetCustomizeConfig), then requests sent and replies parsed by the app's own request and reply classes.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddlewareTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /** Logs in as LoginActivity does and collects the handler's messages until {@code until} or 20 s. */
    private static List<Integer> login(String user, String password, int until) throws InterruptedException {
        return call(until, p -> p.login(user, password, "AndroidPhone"));
    }

    /** Makes the call on the app's login service and collects its handler's messages until {@code until} or 20 s. */
    private static List<Integer> call(int until, Consumer<LoginServiceProviderR5> call) throws InterruptedException {
        final List<Integer> seen = new ArrayList<Integer>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        };
        call.accept(R5C03ServiceFactory.createLoginServiceProvider(handler));
        long end = System.currentTimeMillis() + 20000;
        while (!seen.contains(until) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return seen;
    }

    @Test
    public void dataFileUserReachesProfileSuccess() throws Exception {
        List<Integer> seen = login("unifi01", "Passw0rd", 902);
        assertTrue(seen.toString(), seen.contains(901));
        assertTrue(seen.toString(), seen.contains(902));
    }

    @Test
    public void wrongPasswordEndsInIncorrectPasswordCode() throws Exception {
        List<Integer> seen = login("unifi01", "not-it", 917);
        assertTrue(seen.toString(), seen.contains(917));
        assertFalse(seen.toString(), seen.contains(901));
    }

    @Test
    public void loginGoesOverHttpsWhereTheParentalPinIsDecodedAndChecked() throws Exception {
        assertTrue(login("unifi01", "Passw0rd", 902).contains(902));
        assertTrue(MyApplication.getContext().useHttps()); // Authenticate and the rest of the chain went to:
        assertEquals("https://127.0.0.1:18443", MyApplication.getContext().getEpgHttpsUrl());
        assertTrue(call(101, p -> p.checkPassword("123456", 4)).contains(101));
        assertEquals("[-1]", call(-1, p -> p.checkPassword("111111", 4)).toString());
    }

    /** Sends a request as the app does (HttpAgent, the session cookie kept) and returns the raw reply. */
    private static String raw(RequestEntity req, String name) throws Exception {
        RequestMessage m = new RequestMessage();
        m.setRequestUrl(MyApplication.getContext().getEpgUrl() + "/EPG/XML/" + name);
        m.setMessage(req.envelopSelf());
        m.setReqeustMode(0);
        return new String(HttpAgent.sendMessage(m).boady, "UTF-8");
    }

    /** ... parsed by the reply class MessageMapping pairs with the request. */
    @SuppressWarnings("unchecked")
    private static <T> T ask(RequestEntity req, String name) throws Exception {
        Class<?> type = req instanceof HeartBitReqData ? HeartBitRespData.class : MessageMapping.getResponseClass(req.getClass());
        BaseRespData reply = (BaseRespData) type.newInstance();
        reply.parseSelf(new ByteArrayInputStream(raw(req, name).getBytes("UTF-8")));
        return (T) reply;
    }

    private static VodListReqData vods(String category, int count, int offset) {
        VodListReqData req = new VodListReqData();
        req.setStrCategoryid(category);
        req.setStrCount(String.valueOf(count));
        req.setStrOffset(String.valueOf(offset));
        return req;
    }

    @Test
    public void upgradeCheckFindsNoNewerVersion() throws Exception {
        final List<Integer> seen = new ArrayList<Integer>();
        R5C03ServiceFactory.createLoginServiceProvider(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        }).loginCheckUpdateApp("AndroidPhone");
        for (int i = 0; i < 400 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("[2]", seen.toString()); // no newer version and no stored account: on to the login screen
    }

    @Test
    public void withoutSessionTheAnswerIsSessionTimeout() throws Exception {
        login("unifi01", "Passw0rd", 902);
        assertTrue(raw(vods("1000", 10, 0), "VodList").contains("<retcode>0</retcode>"));
        LogoutReq logout = new LogoutReq();
        logout.setType("0");
        raw(logout, "Logout");
        assertTrue(raw(vods("1000", 10, 0), "VodList").contains("<retcode>-2</retcode>"));
    }

    @Test
    public void listsPageAndFilterByCategory() throws Exception {
        login("unifi01", "Passw0rd", 902);
        VodListRespData all = ask(vods("1000", 2, 1), "VodList");
        assertEquals("4", all.getStrCounttotal());
        assertEquals(2, all.getArrVodlist().size());
        ChannelListReqData news = new ChannelListReqData();
        news.setStrCategoryId("2001");
        news.setIntCount(10);
        ChannelListRespData channels = ask(news, "ChannelList");
        assertEquals(1, channels.getmArrayChannelList().size());
        assertEquals("News 24", channels.getmArrayChannelList().get(0).getStrName());
        SearchReqData search = new SearchReqData();
        search.setmStrsearchKey("harbour");
        search.setmInttype(1); // by name
        search.setmIntCount(10);
        SearchRespData found = ask(search, "Search");
        assertEquals(1, found.getmArrContentlist().size());
    }

    @Test
    public void programmesComeByChannelAndTimeRange() throws Exception {
        login("unifi01", "Passw0rd", 902);
        long today = System.currentTimeMillis() / 86400000L * 86400000L;
        PlayBillListReqData req = new PlayBillListReqData();
        req.setStrChannelId("102");
        req.setStrBeginTime(Epg.time(today + 86400000L));
        req.setStrEndTime(Epg.time(today + 86400000L + 6 * 3600000L));
        req.setIntCount(-1);
        List<PlayBill> bills = ((PlayBillListRespData) ask(req, "PlayBillList")).getmArrayPlayBillList();
        assertEquals(4, bills.size()); // tomorrow's first six hours in 90-minute slots
        for (PlayBill b : bills) {
            assertEquals(102, b.getmIntChannelId());
        }
    }

    @Test
    public void favouritesChangeLaterAnswersAndTheHeartbeat() throws Exception {
        login("unifi01", "Passw0rd", 902);
        HeartBitRespData before = ask(new HeartBitReqData("unifi01"), "HeartBit");
        FavoriteManagementReqData add = new FavoriteManagementReqData();
        add.setStrAction("ADD");
        add.setStrContentId("3002");
        add.setStrContentType("VOD");
        raw(add, "FavoriteManagement");
        GetFavoriteRespData favourites = ask(new GetFavoriteReqData(), "GetFavorite");
        assertEquals(1, favourites.getFavoritelist().size());
        HeartBitRespData after = ask(new HeartBitReqData("unifi01"), "HeartBit");
        assertFalse(before.getmStrFavoversion().equals(after.getmStrFavoversion()));
    }

    @Test
    public void playNeedsASubscriptionAndBillingGrantsNone() throws Exception {
        com.huawei.phone.tm.Screens.holds("unifi01", "P100");
        login("unifi01", "Passw0rd", 902);
        AuthorizationReqData rental = new AuthorizationReqData();
        rental.setStrContentid("3001");
        AuthorizationRespData offer = ask(rental, "Authorization");
        assertEquals(Epg.NOT_SUBSCRIBED, offer.getStrRetcode());
        assertEquals("P200", offer.getTimeList().get(0).getStrId());
        SubscribeReq buy = new SubscribeReq();
        buy.setmStrProductid("P200");
        assertEquals(Epg.UNPAID, ((SubscribeResp) ask(buy, "Subscribe")).getmStrRetcode());
        assertEquals(Epg.NOT_SUBSCRIBED, ((AuthorizationRespData) ask(rental, "Authorization")).getStrRetcode());
        PlayReqData play = new PlayReqData();
        play.setStrContentId("3002");
        PlayRespData url = ask(play, "Play");
        assertEquals("0", url.getRetcode());
        assertEquals(0x47, OTTCache.native_do_http(url.getStrUrl(), null, null, 1, 0, 0, 0)[0]);
    }

    @Test
    public void registrationBySmsCodeMakesAUserWhoLogsIn() throws Exception {
        login("unifi01", "Passw0rd", 902);
        SendSMSHandlerReqData sms = new SendSMSHandlerReqData();
        sms.setDestMobilePhone("0112223333");
        sms.setLoginName("newbie");
        sms.setMsgType(1);
        raw(sms, "SendSMS");
        String code = new String(OTTCache.native_do_http("http://127.0.0.1:18082/inbox?to=0112223333", null, null, 1, 0, 0, 0));
        Subscriber who = new Subscriber();
        who.setSubscriberId("newbie");
        who.setPassword("S3cret!");
        who.setMobilePhone("0112223333");
        who.setRegType("1");
        who.setVerifyCode(code);
        SubscriberManagementReq add = new SubscriberManagementReq();
        add.setAction("ADD");
        add.setSubscriber(who);
        assertTrue(raw(add, "SubscriberMgmt").contains("<retcode>0</retcode>"));
        assertTrue(login("newbie", "S3cret!", 902).contains(902));
    }

    @Test
    public void operatorServicesAnswerThroughTheProxy() throws Exception {
        SoapObject call = new SoapObject("http://service.example/", "ValidateTMAccount");
        SoapObject who = new SoapObject("http://service.example/", "ObjReq");
        who.addProperty("playtvID", "unifi01");
        call.addSoapObject(who);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(call);
        new HttpTransportSE("http://service.example/WebService/WS_NewMediaHub.asmx?WSDL")
                .call("http://service.example/ValidateTMAccount", envelope);
        SoapObject answer = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
        assertEquals("0", answer.getProperty("ResponseCode").toString());
        assertEquals("0123456789", answer.getProperty("mobileNum").toString());
        SoapObject voucher = new SoapObject("http://voucher.example/", "VerifyShortCode");
        envelope.setOutputSoapObject(voucher);
        new HttpTransportSE("http://voucher.example/WebService/VoucherService.asmx?WSDL")
                .call("http://voucher.example/VerifyShortCode", envelope);
        assertFalse("0".equals(((SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0)).getProperty("ResponseCode")));
    }

    @Test
    public void errorReportMailAndLogUploadReachTheLocalServers() throws Exception {
        SendMail mail = new SendMail("127.0.0.1:18025", "report@127.0.0.1", "report", "report@127.0.0.1", "mailpass",
                new String[] {"log@127.0.0.1"}, "Error report", "it crashed here");
        assertEquals("success", mail.send().get("state"));
        assertTrue(String.join("\n", StandIn.mails()).contains("it crashed here"));
        File log = File.createTempFile("crash", ".log");
        SFTPUtil sftp = new SFTPUtil();
        sftp.setHost("127.0.0.1");
        sftp.setPort(18022);
        sftp.setUsername("log");
        sftp.setPassword("logpass");
        sftp.setRemotePath("/upload");
        sftp.connect();
        sftp.upload(log.getPath());
        sftp.disconnect();
        assertTrue(Files.exists(StandIn.sftpRoot().resolve("upload").resolve(log.getName())));
    }
}
