/*
 * Shared steps for the red-packet and wallet tests. setUp starts the server and runs
 * JrmfClient.init. Library calls then run asynchronously, and waitFor polls the main looper until
 * a callback has filled a one-slot array. The account helpers must run in order: bindCard, then
 * setPwd, then recharge, since recharge uses the bound card and payment uses the password.
 * richUser chains the three. next and click drive screens by draining the activity's started
 * intents and by letting time pass before each click. The SMS code is always read from the
 * server's routes with lastCode.
 */
package com.velnetor.normallib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BaseModel;
import com.velnetor.normallib.rp.http.model.BindCardResModel;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.PayResModel;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;
import com.velnetor.normallib.rp.http.model.RpInfoModel;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.RechargeCodeModel;
import com.velnetor.normallib.wallet.http.model.RechargeResultModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;

import backend.RedPacketRoutes;
import backend.TestServer;

/**
 * Shared steps of the red-packet and wallet tests: the replacement server, JrmfClient set up as a caller does,
 * waiting for HTTP callbacks on the main looper, and accounts prepared through the library's own HTTP layer.
 */
public final class RpTestSupport {

    /**
     * The same token, name, identity number, card and phone are used for every user, so the server
     * sees one consistent identity.
     */
    public static final String TOKEN = "third-token";
    public static final String NAME = "张三";
    public static final String ID_NO = "11010519491231002X";
    public static final String CARD_NO = "6222020000000000000";
    public static final String PHONE = "13800001111";
    /**
     * The pay password that setPwd sets and that paidGroupPacket uses to pay.
     */
    public static final String PWD = "135790";

    private RpTestSupport() {
    }

    /** Starts the server and initialises the library; returns the server's red-packet routes. */
    public static RedPacketRoutes setUp() {
        // Must come before any HTTP helper, because those helpers rely on the library having been
        // initialised.
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JrmfClient.init(app, "partner-1", "测试红包");
        return RedPacketRoutes.get();
    }

    public static String newUser() {
        // "u" plus the first 8 characters of a random UUID, giving a fresh account each call so
        // tests do not share balances or cards on the server.
        return "u" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // Deadline of 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs the queued main-looper tasks, where the HTTP callbacks land, before
                // checking the condition. Checking without this would miss replies that have been
                // posted but not yet run.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // Real sleep, so that other threads have time to post replies.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Only Exceptions are wrapped here; an AssertionError is an Error, so it passes
            // through unchanged.
            throw new AssertionError(e);
        }
        // The latest toast is included because screens often report a failed request with a toast.
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Lets the anti-double-click window (real time) pass, then clicks. */
    public static void click(View view) {
        try {
            // 520 ms of real time passes before the click.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Also moves the looper's own clock forward, so a guard that reads either clock sees a
        // gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, so this also catches a
        // view that ignores clicks.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as starting activities or sending requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and builds it. */
    public static <T extends Activity> ActivityController<T> next(final Activity from, Class<T> cls) {
        // One-slot array so the anonymous Callable can hand back the intent it found.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(from).getNextStartedActivity();
                // Intents for other classes are taken off the queue and dropped. If A and then B
                // were started, next(from, B) consumes A as well.
                while (intent != null && !intent.getComponent().getClassName().equals(cls.getName())) {
                    intent = shadowOf(from).getNextStartedActivity();
                }
                started[0] = intent;
                return intent != null;
            }
        });
        assertNotNull(started[0]);
        // Builds the target activity with the found intent and runs setup, so it has already
        // reached resume when it is returned.
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** The user the library saved on a send screen (saveUserId); screens started without extras read it. */
    public static void asCurrentUser(String uid) {
        // Writes the user id and token into the library's saved preferences, where screens started
        // without extras read them.
        SPManager.getInstance().putString(RuntimeEnvironment.getApplication(), "userId", uid);
        SPManager.getInstance().putString(RuntimeEnvironment.getApplication(), "thirdToken", TOKEN);
    }

    /** Waits for the SMS code dialog of the bind-card screens. */
    public static android.app.Dialog codeDialog() {
        waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // A dialog only counts once it is showing and contains the code field; dialogs without
            // that field are ignored.
            return d != null && d.isShowing() && d.findViewById(com.velnetor.normallib.R.id.cet_code) != null;
        });
        // Returns the latest dialog again, which is the one found by the wait if nothing newer has
        // opened.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    public static Intent userIntent(Class<?> cls, String uid) {
        asCurrentUser(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("userId", uid);
        intent.putExtra("thirdToken", TOKEN);
        // The user's display name is set to the user id.
        intent.putExtra("userName", uid);
        return intent;
    }

    /** Binds the test card (SMS code read from the server) and so sets the real name. */
    public static void bindCard(final RedPacketRoutes routes, String uid) {
        final Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the callback, which runs later on the main looper, hand over its
        // result.
        final CardInfoModel[] sent = new CardInfoModel[1];
        RpHttpManager.bindBankCard(app, uid, TOKEN, NAME, ID_NO, "ICBC", CARD_NO, PHONE, new OkHttpModelCallBack<CardInfoModel>() {
            @Override
            public void onSuccess(CardInfoModel m) {
                sent[0] = m;
            }

            @Override
            public void onFail(String errMsg) {
                // Throws on the main looper during idle, so the test stops at the waitFor call.
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> sent[0] != null);
        // The server's respmsg is used as the failure message.
        assertTrue(sent[0].respmsg, sent[0].isSuccess());
        final BindCardResModel[] bound = new BindCardResModel[1];
        // The second step depends on the first: it needs the mobileToken from the first reply and
        // the SMS code that the first request made the server issue. That code is read from the
        // routes for PHONE.
        RpHttpManager.submitBankCard(app, uid, TOKEN, sent[0].mobileToken, NAME, ID_NO, "ICBC", CARD_NO, PHONE,
                routes.lastCode(PHONE), new OkHttpModelCallBack<BindCardResModel>() {
                    @Override
                    public void onSuccess(BindCardResModel m) {
                        bound[0] = m;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> bound[0] != null);
        assertTrue(bound[0].respmsg, bound[0].isSuccess());
    }

    public static void setPwd(String uid) {
        final BaseModel[] result = new BaseModel[1];
        // Sets PWD as the pay password. Later payments by change need it.
        RpHttpManager.setPayPassword(RuntimeEnvironment.getApplication(), uid, TOKEN, PWD, new OkHttpModelCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel m) {
                result[0] = m;
            }

            @Override
            public void onFail(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> result[0] != null);
        assertTrue(result[0].respmsg, result[0].isSuccess());
    }

    /** Recharges the change from the bound card, confirming with the SMS code. */
    public static void recharge(RedPacketRoutes routes, String uid, String amount) {
        Application app = RuntimeEnvironment.getApplication();
        final RechargeCodeModel[] order = new RechargeCodeModel[1];
        // Orders a recharge of the given amount from the bound CARD_NO, so bindCard must already
        // have run for this user.
        WalletHttpManager.requestRecharge(app, uid, TOKEN, CARD_NO, amount, new OkHttpModelCallBack<RechargeCodeModel>() {
            @Override
            public void onSuccess(RechargeCodeModel m) {
                order[0] = m;
            }

            @Override
            public void onFail(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> order[0] != null);
        assertTrue(order[0].respmsg, order[0].isSuccess());
        final RechargeResultModel[] done = new RechargeResultModel[1];
        // Confirms the recharge with the trade_id from the order and the newest SMS code for
        // PHONE.
        WalletHttpManager.confirmRecharge(app, uid, TOKEN, order[0].trade_id, routes.lastCode(PHONE), new OkHttpModelCallBack<RechargeResultModel>() {
            @Override
            public void onSuccess(RechargeResultModel m) {
                done[0] = m;
            }

            @Override
            public void onFail(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> done[0] != null);
        assertTrue(done[0].respmsg, done[0].isSuccess());
    }

    /** A user with a card, a pay password and some change. */
    public static String richUser(RedPacketRoutes routes, String amount) {
        // For example, richUser(routes, "20.00") returns a new user with one bound card, pay
        // password PWD and a change balance of 20.00.
        String uid = newUser();
        bindCard(routes, uid);
        setPwd(uid);
        recharge(routes, uid, amount);
        return uid;
    }

    /** Sends a group packet and pays it by change, as the send and pay screens do; returns its id. */
    public static String paidGroupPacket(String uid, String number, String money, int type) {
        final RedEnvelopeModel[] sent = new RedEnvelopeModel[1];
        // number is the count of packets and money the amount, both as strings; the blessing, the
        // name and group id "group-1" are fixed.
        RpHttpManager.sendGroupRedEnvelope(RuntimeEnvironment.getApplication(), uid, TOKEN, number, money, "大吉大利", type, "红包",
                "group-1", new OkHttpModelCallBack<RedEnvelopeModel>() {
                    @Override
                    public void onSuccess(RedEnvelopeModel m) {
                        sent[0] = m;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> sent[0] != null);
        assertTrue(sent[0].respmsg, sent[0].isSuccess());
        final PayResModel[] paid = new PayResModel[1];
        // Pays for the packet just sent, with mode 0 and PWD. The payer needs enough change, for
        // example from richUser.
        RpHttpManager.payRedEnvelope(RuntimeEnvironment.getApplication(), uid, TOKEN, 0, sent[0].envelopeId, null, PWD, null,
                new OkHttpModelCallBack<PayResModel>() {
                    @Override
                    public void onSuccess(PayResModel m) {
                        paid[0] = m;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> paid[0] != null);
        assertTrue(paid[0].respmsg, paid[0].isSuccess());
        // The id comes from the send reply, not from the payment.
        return sent[0].envelopeId;
    }

    /** Opens (grabs) a packet as a receiver would. */
    public static RpInfoModel open(String uid, String envelopeId) {
        final RpInfoModel[] info = new RpInfoModel[1];
        // The same uid is passed as both the caller and the receiver, so the user opens the packet
        // for themselves.
        RpHttpManager.queryRpInfo(RuntimeEnvironment.getApplication(), uid, TOKEN, envelopeId, uid, null,
                new OkHttpModelCallBack<RpInfoModel>() {
                    @Override
                    public void onSuccess(RpInfoModel model) {
                        info[0] = model;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> info[0] != null);
        assertTrue(info[0].respmsg, info[0].isSuccess());
        return info[0];
    }

    /** An activity that plays the caller starting the library's screens. */
    public static Activity host() {
        // A plain activity built through setup, used to start the library's screens.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
