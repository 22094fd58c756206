/*
 * Tests the identity verification flow under Robolectric against the stub server. The verification
 * screen is opened from the Mine page entry, card details are filled on a second screen whose
 * result is passed back by hand, and the application the server receives is checked. Setup signs
 * in with no fee and two card types. open() waits for the screen to load, and the helpers find the
 * picker panel over a screen, its first wheel, the payment dialog and the screen's loading dialog.
 * The tests cover a personal application with an uploaded photo, an institution choosing its
 * region, the under-review state, and a paid application that completes only once the server holds
 * its order as paid.
 */
package com.ixveno.light.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.light.identify.activity.IdentifyRealIDActivity;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.OssArea;
import stubserver.ProfileArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class IdentifyTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UserApiArea.User me;

    /** The server's card types; verification is free unless a test sets a fee. */
    @Before
    public void signInWhereVerificationIsOffered() {
        // Points the stored upload endpoint at the stub server's file area, so the photo upload
        // lands in StubServer.oss.files.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        me = signIn("小明");
        StubServer.profile.verificationFee = 0;
        StubServer.profile.cardTypes.clear();
        // Order matters: wheel index 1 is 护照 with id 2, which the personal test picks and then
        // expects back as card_type 2.
        StubServer.profile.cardTypes.add(entry(1, "二代身份证"));
        StubServer.profile.cardTypes.add(entry(2, "护照"));
    }

    private static Map<String, Object> entry(int id, String name) {
        // A LinkedHashMap keeps the id and name keys in insertion order.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("name", name);
        return entry;
    }

    private IdentifyActivity open() throws InterruptedException {
        // The intent comes from tapping the identification entry on the Mine page, so the screen
        // opens with what the app would pass it.
        IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class,
                MinePage.tap(MinePage.open(me), R.id.head_tv_identification)).setup().get();
        // The type label reads 个人 once the screen has loaded; tests start only after that.
        Await.until(() -> "个人".equals(((TextView) identify.findViewById(R.id.tv_identification_type)).getText().toString()));
        return identify;
    }

    private static TextView submit(IdentifyActivity identify) {
        // The banner's right-hand text serves as the submit button; it stays disabled until card
        // details come back.
        return identify.findViewById(R.id.activity_banner_right_tv);
    }

    /** The panel of the picker showing over the screen. */
    private static View picker(Activity screen) {
        // A picker panel added over the screen is the last child of the content view; with none
        // showing, this is the screen's own layout.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Searches depth-first in child order and returns the first NumberPicker found, or null when
     * the tree has none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
                if (wheel != null) {
                    return wheel;
                }
            }
        }
        return null;
    }

    /** The dialog offering the ways to pay, once it shows. */
    private static Dialog chargeDialog() {
        // Robolectric's list can hold dialogs already closed, so only one still showing and
        // holding the pay button counts; until then this returns null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_wechat_pay) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The screen's loading indicator. */
    private static Dialog loading(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps ContextWrapper layers until the screen itself is reached, so a dialog built
            // on a wrapped context of the screen still matches; a context of another screen
            // unwraps past it and does not match.
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof NomsgLoadingDialog && context == screen) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aPersonalVerificationIsSentWithItsPhotoAndGoesToReview() throws Exception {
        IdentifyActivity identify = open();
        // Submit is off until the card details screen returns a result.
        assertFalse(submit(identify).isEnabled());

        identify.findViewById(R.id.view_card).performClick();
        // The card screen's intent is captured and the screen built by hand; its result is passed
        // back later through receiveResult.
        Intent card = shadowOf(identify).getNextStartedActivity();
        IdentifyRealIDActivity realId = Robolectric.buildActivity(IdentifyRealIDActivity.class, card).setup().get();
        realId.findViewById(R.id.tv_type).performClick();
        Await.until(() -> firstWheel(picker(realId)) != null);
        // Index 1 selects the second card type, 护照.
        firstWheel(picker(realId)).setValue(1);
        picker(realId).findViewById(R.id.tv_confirm).performClick();
        assertEquals("护照", ((TextView) realId.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) realId.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) realId.findViewById(R.id.et_ID_card)).setText("E12345678");
        File photo = folder.newFile("hand.jpg");
        Files.write(photo.toPath(), new byte[4096]);
        Thread.sleep(810);
        realId.findViewById(R.id.iv_hand).performClick();
        Intent pick = shadowOf(realId).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Item> picked = new ArrayList<>();
        picked.add(new Item(Uri.fromFile(photo)));
        // Delivers the picked photo as the picker's result, in the extra the picker uses for
        // selected items.
        shadowOf(realId).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTED_ITEMS, picked));
        Thread.sleep(810);
        realId.findViewById(R.id.tv_confirm).performClick();
        // Hands the card screen's result to the verification screen as the answer to the captured
        // request, which enables submit.
        shadowOf(identify).receiveResult(card, Activity.RESULT_OK, shadowOf(realId).getResultIntent());
        assertTrue(submit(identify).isEnabled());

        submit(identify).performClick();
        // Finishing is the sign that the application was sent.
        Await.until(identify::isFinishing);
        Map<String, Object> sent = StubServer.profile.applications.get(me.id);
        assertEquals(2, sent.get("card_type"));
        assertEquals("王小明", sent.get("real_name"));
        assertEquals("E12345678", sent.get("card_number"));
        // The photo was the last file uploaded; its fileID string, parsed to an int, must equal
        // the id inside holding_certificate.
        String photoId = StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("fileID");
        assertEquals(Integer.parseInt(photoId), ((Map<?, ?>) sent.get("holding_certificate")).get("id"));
        assertEquals(ProfileArea.AUDIT_CHECKING, me.auditStatus);
    }

    @Test
    public void anInstitutionPicksItsRegionFromTheServersList() throws Exception {
        // One province with one city, so the region wheels can only rest on 浙江 and 杭州, and
        // confirming without moving them gives 浙江,杭州.
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("name", "杭州");
        Map<String, Object> province = new LinkedHashMap<>();
        province.put("name", "浙江");
        province.put("childList", Collections.singletonList(city));
        StubServer.profile.locations.clear();
        StubServer.profile.locations.add(province);
        IdentifyActivity identify = open();
        identify.findViewById(R.id.tv_identification_type).performClick();
        // Index 1 on the type wheel selects 机构.
        firstWheel(picker(identify)).setValue(1);
        picker(identify).findViewById(R.id.tv_confirm).performClick();
        TextView type = identify.findViewById(R.id.tv_identification_type);
        assertEquals("机构", type.getText().toString());

        // Runs main-thread work queued by the type change before the region picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        identify.findViewById(R.id.tv_loc).performClick();
        TextView region = identify.findViewById(R.id.tv_loc);
        // The region picker may appear before its wheels and confirm button exist, so both are
        // waited for.
        Await.until(() -> firstWheel(picker(identify)) != null && picker(identify).findViewById(R.id.tv_confirm) != null);
        picker(identify).findViewById(R.id.tv_confirm).performClick();
        assertEquals("浙江,杭州", region.getText().toString());
    }

    @Test
    public void anApplicationUnderReviewShowsItsState() throws Exception {
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("parent_type", 3);
        application.put("card_type", 2);
        application.put("real_name", "王小明");
        StubServer.profile.applications.put(me.id, application);
        // With an application stored and the status set to checking, the screen is expected to
        // show its checking label.
        me.auditStatus = ProfileArea.AUDIT_CHECKING;
        IdentifyActivity identify = open();
        assertEquals(View.VISIBLE, identify.findViewById(R.id.tv_checking).getVisibility());
    }

    @Test
    public void aVerificationWithAFeeWaitsUntilTheServerHoldsThePaymentAsPaid() throws Exception {
        // A non-zero fee makes submit lead to the payment dialog, which the test waits for below.
        StubServer.profile.verificationFee = 100;
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", 7);
        photo.put("url", "http://pic.example/hand.jpg");
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("parent_type", 3);
        application.put("card_type", 2);
        application.put("card_number", "E12345678");
        application.put("real_name", "王小明");
        // A full earlier application, photo included, so the card screen can be confirmed without
        // entering anything.
        application.put("holding_certificate", photo);
        StubServer.profile.applications.put(me.id, application);
        IdentifyActivity identify = open();
        // the card details of the refused application are confirmed again
        identify.findViewById(R.id.view_card).performClick();
        Intent card = shadowOf(identify).getNextStartedActivity();
        IdentifyRealIDActivity realId = Robolectric.buildActivity(IdentifyRealIDActivity.class, card).setup().get();
        realId.findViewById(R.id.tv_confirm).performClick();
        shadowOf(identify).receiveResult(card, Activity.RESULT_OK, shadowOf(realId).getResultIntent());

        submit(identify).performClick();
        Await.until(() -> chargeDialog() != null);
        chargeDialog().findViewById(R.id.tv_wechat_pay).performClick();
        // Choosing this way to pay creates an order on the server; the loading dialog must close
        // before the payment result is sent.
        Await.until(() -> !StubServer.profile.orders.isEmpty());
        Await.until(() -> !loading(identify).isShowing());
        // Takes the only order; its type names the verification.
        ProfileArea.Order order = StubServer.profile.orders.values().iterator().next();
        assertEquals("applyAuth", order.type);

        // a payment result the server does not hold as paid leaves the verification waiting
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the screen's loading dialog to close, so the order check is over before the
        // asserts run.
        Dialog loading = loading(identify);
        Await.until(() -> !loading.isShowing());
        assertFalse(identify.isFinishing());
        assertEquals(0, me.auditStatus);

        // Marks the order paid on the server; the same broadcast now finishes the screen and sends
        // the application to review.
        order.paid = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_SUCCESS"));
        Await.until(identify::isFinishing);
        assertEquals(ProfileArea.AUDIT_CHECKING, me.auditStatus);
    }
}
