/*
 * Exercises the app's helper library under Robolectric by building the real helper objects
 * directly and asserting on their observable state, without going through any screen. The buffer
 * tests pass hand-built segment rings to BufferUtilsKt. The header, stepping and framework tests
 * call NetUsageUtil's static helpers. The TaskRunner tests pair a target object with an integer
 * kind and check that run() has the effect that kind dispatches to. Tests keep no instance state,
 * but some write static or system-wide settings, so those tests set the starting value themselves
 * before asserting.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import adlog.AdDebugState;
import adapters.ListAdapterHolder;
import ads.AdCompleteHolder;
import ads.AdListenerHolder;
import ads.AdLoaderHolder;
import android.content.Context;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import app.netspeed.handlers.BaseFontActivity;
import callbacks.CallbackHolder;
import clientconfig.ClientSettings;
import clients.SignedOutLogger;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import drag.AnimatorHolder;
import executors.ThreadExecutorHolder;
import fragments.DialogHolder;
import fragments.TransitionHolder;
import scrolling.ViewScroller;
import sheets.BottomSheetHolder;
import java.util.Collections;
import app.buffer.BufferedSource;
import app.buffer.Options;
import app.buffer.Segment;
import app.bytes.BufferUtilsKt;
import app.host.PermissionActivityHost;
import app.netspeed.handlers.ActionClickListener;
import app.netusage.ConscryptCheck;
import app.netusage.NetUsageUtil;
import app.parcel.TaggedCount;
import app.tasks.TaskRunner;
import app.tasks.WakeLockWrapper;
import app.text.TextLayoutHelper;
import app.typeface.FallbackTypefaceCallback;
import app.typeface.TextAppearance;
import callbacks.RpcWaiter;
import com.google.android.material.chip.Chip;
import concurrent.ScheduledTask;
import concurrent.TaskQueue;
import concurrent.TaskScheduler;
import fragments.FragmentHolder;
import host.FragmentManagerHolder;
import input.InputFieldController;
import input.PasswordFieldController;
import signin.RpcController;
import signin.SignInController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** A buffer whose bytes are split into one segment per part, linked in a ring. */
    private static BufferedSource buffer(String... parts) {
        BufferedSource source = new BufferedSource();
        Segment last = null;
        for (String part : parts) {
            byte[] bytes = ("##" + part).getBytes();
            // The part follows a two-byte prefix and the segment is given 2 and the array length,
            // so each part's bytes start at a nonzero array offset; reads that wrongly assume
            // index 0 would pick up the '#' characters.
            Segment s = new Segment(bytes, 2, bytes.length);
            // The first segment becomes the head and later ones are chained after the previous one
            // in both directions.
            if (last == null) {
                source.head = s;
            } else {
                last.next = s;
                s.prev = last;
            }
            last = s;
        }
        // Closing the ring links the tail back to the head and the head back to the tail, so a
        // one-part buffer is a segment that points to itself both ways.
        last.next = source.head;
        source.head.prev = last;
        return source;
    }

    // Options "ab" -> 0, "ac" -> 1, "d" -> 2 (select nodes), and "abc" -> 0 (one scan node).
    private static final Options SELECT = new Options(new int[]{2, -1, 'a', 'd', -6, 2, 2, -1, 'b', 'c', 0, 1});
    private static final Options SCAN = new Options(new int[]{-3, -1, 'a', 'b', 'c', 0});

    @Test
    public void buffersReadLinesAndSelectOptionsAcrossSegments() throws Exception {
        // The '\r' ends the first segment and its '\n' starts the second, so the line break spans
        // a segment boundary.
        BufferedSource source = buffer("ab\r", "\ncd\n");
        // The arguments 3 and 2 are where each '\n' sits from the start of the unread data
        // ('ab\r\n', then 'cd\n'), and the '\r' is not returned even though it sits in another
        // segment.
        assertEquals("ab", BufferUtilsKt.readLine(source, 3));
        assertEquals("cd", BufferUtilsKt.readLine(source, 2));
        // Reading both lines uses up every segment, so the ring is emptied rather than left
        // holding exhausted segments.
        assertNull(source.head);

        // 'a' then 'c' across two segments picks option 1 ("ac"); the trailing 'z' is left unread
        // and does not spoil the match.
        assertEquals(1, BufferUtilsKt.selectIndex(buffer("a", "cz"), SELECT, false));
        assertEquals(2, BufferUtilsKt.selectIndex(buffer("d"), SELECT, false));
        // 'a' matches a prefix but 'x' fits no option, so the result is -1 and not a truncation
        // code.
        assertEquals(-1, BufferUtilsKt.selectIndex(buffer("ax"), SELECT, false));
        assertEquals(0, BufferUtilsKt.selectIndex(buffer("a", "bc"), SCAN, false));
        // Data that ends mid-option: -2 only when truncation is asked for.
        assertEquals(-2, BufferUtilsKt.selectIndex(buffer("a", "b"), SCAN, true));
        assertEquals(-1, BufferUtilsKt.selectIndex(buffer("a", "b"), SCAN, false));
        // An empty buffer gives -2 when truncation is asked for, like data that stops partway
        // through an option.
        assertEquals(-2, BufferUtilsKt.selectIndex(new BufferedSource(), SCAN, true));
    }

    @Test
    public void headersAreTrimmedAndCheckedWithoutLeakingSecrets() {
        http.PermissionActivityHost builder = new http.PermissionActivityHost();
        // Leading spaces and trailing space and tab are stripped from the value, so "  42 \t" is
        // stored as "42".
        NetUsageUtil.addHeader(builder, "X-Id", "  42 \t");
        assertEquals(Arrays.asList("X-Id", "42"), builder.headers);

        // Messages give the offending character in hex and its index: the space in "bad name" is
        // at index 3.
        assertRejected("Unexpected char 0x20 at 3 in header name: bad name", () -> NetUsageUtil.checkHeaderName("bad name"));
        // For Authorization the message leaves out the value itself, while the X-Name case below
        // includes it, so a rejected token never appears in an exception message.
        assertRejected("Unexpected char 0x0a at 3 in Authorization value", () -> NetUsageUtil.checkHeaderValue("tok\nen", "Authorization"));
        // The é at index 3 is rejected as 0xe9 because values are limited to a narrower character
        // range than Java strings allow.
        assertRejected("Unexpected char 0xe9 at 3 in X-Name value: caf\u00e9", () -> NetUsageUtil.checkHeaderValue("caf\u00e9", "X-Name"));
        assertRejected("name is empty", () -> NetUsageUtil.checkHeaderName(""));
        // Tab, space and '~' are accepted inside a value; this call passes only if nothing is
        // thrown.
        NetUsageUtil.checkHeaderValue("a\tb c~", "X-Name");
        assertEquals("`room_table_modification_trigger_user_INSERT`", NetUsageUtil.buildTriggerName("user", "INSERT"));
    }

    /**
     * The AssertionError from fail is not an IllegalArgumentException, so it escapes the catch,
     * and so does any other exception type; only the expected type with the exact message passes.
     */
    private static void assertRejected(String message, Runnable call) {
        try {
            call.run();
            fail("accepted: " + message);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void alignToStepEndsOnTheProgression() {
        // Stepping by 3 from 1 gives 1, 4, 7, 10; the last value not past 9 is 7.
        assertEquals(7, NetUsageUtil.alignToStep(1, 9, 3));
        // From -5 by 3: -5, -2, 1; -2 is the last value not past 0.
        assertEquals(-2, NetUsageUtil.alignToStep(-5, 0, 3));
        // A negative step counts down: 10, 7, 4, 1, -2; 1 is the last value not below 0.
        assertEquals(1, NetUsageUtil.alignToStep(10, 0, -3));
        // The start 5 is already past the end 2, and the end itself comes back.
        assertEquals(2, NetUsageUtil.alignToStep(5, 2, 3));
        assertRejected("Step is zero.", () -> NetUsageUtil.alignToStep(0, 5, 0));
    }

    @Test
    public void popupAndLayoutHelpersReachTheFramework() {
        widget.PopupView popup = new widget.PopupView();
        NetUsageUtil.setOverlapAnchor(popup, true);
        NetUsageUtil.setWindowLayoutType(popup, 1002);
        assertTrue(popup.getOverlapAnchor());
        assertEquals(1002, popup.getWindowLayoutType());
        // A real FrameLayout from the Robolectric application, so the suppress-layout call reaches
        // the framework view.
        android.widget.FrameLayout frame = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        NetUsageUtil.setSuppressLayout(frame, true);
        assertTrue(frame.isLayoutSuppressed());
        assertTrue(ConscryptCheck.isConscryptVersionOk());
        // This JVM is not Android's runtime.
        assertFalse(NetUsageUtil.isEnabled());
    }

    @Test
    public void createClientHandsTheSignInCallbacksToTheBuilder() {
        SignInController sign = new SignInController(reason -> { });
        SignedOutLogger client = reason -> { };
        // The override stands in for the builder and returns the marker client only if both
        // sign-in arguments are the same controller passed in, so assertSame proves createClient
        // hands both through unchanged.
        NetUsageUtil util = new NetUsageUtil() {
            @Override
            public SignedOutLogger buildClient(Context c, Looper l, ClientSettings s, Object o, SignInController a, SignInController b) {
                return a == sign && b == sign ? client : null;
            }
        };
        assertSame(client, util.createClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(), null, sign, sign));
    }

    /**
     * Public and static so Robolectric can create the activity reflectively.
     */
    public static class FontScreen extends BaseFontActivity {
    }

    @Test
    public void baseFontActivityLoadsTheAppFont() {
        // setup() drives the activity through create, start and resume, so any failure while
        // loading the font there would fail the test or finish the activity.
        assertFalse(Robolectric.buildActivity(FontScreen.class).setup().get().isFinishing());
    }

    @Test
    public void adDebugLoggingFollowsDeveloperSettings() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The flag is static and outlives a single test, so it is reset first to keep the result
        // independent of test order.
        AdDebugState.enabled = false;
        NetUsageUtil.updateAdDebugLogging(app);
        assertFalse(AdDebugState.enabled);
        // Enabling developer options in the system-wide settings is what flips the flag on the
        // next update.
        Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        NetUsageUtil.updateAdDebugLogging(app);
        assertTrue(AdDebugState.enabled);
    }

    @Test
    public void taggedCountSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new TaggedCount("wifi", 42).writeToParcel(parcel, 0);
        // Recorded before rewinding so the read can be checked to use up exactly the bytes that
        // were written, no more and no fewer.
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        TaggedCount back = TaggedCount.CREATOR.createFromParcel(parcel);
        assertEquals("wifi", back.label);
        assertEquals(42, back.count);
        assertEquals(end, parcel.dataPosition());
        parcel.recycle();
    }

    /** Records what a font callback was given. */
    private static final class Recorder extends android.support.v4.media.session.a_2 {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void A(Typeface typeface, boolean sync) {
            calls.add(typeface);
            calls.add(sync);
        }

        @Override
        public void z(int reason) {
            calls.add(reason);
        }
    }

    @Test
    public void textAppearanceStylesAPaint() {
        Activity context = Robolectric.setupActivity(Activity.class);
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        appearance.applyTextAppearance(context, paint, recorder);
        // The expected size is 14sp converted with this activity's display metrics, so the check
        // holds at any screen density.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        assertEquals(px, paint.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, paint.getColor());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        // Bold has to come from the typeface's style and not from fake-bold drawing.
        assertFalse(paint.isFakeBoldText());
        // A single call with the loaded typeface and true, and no call to z.
        assertEquals(Arrays.asList(appearance.typeface, true), recorder.calls);
        // A second load returns the same cached typeface object.
        assertSame(appearance.typeface, appearance.loadTypeface(context));

        // A family that is no font resource: the named family is used and the load reports failure.
        TextAppearance named = new TextAppearance(context, android.R.style.TextAppearance_Material_Button);
        Recorder failed = new Recorder();
        named.applyTextAppearance(context, new TextPaint(), failed);
        // The failed load is reported once through z with -3, and the typeface callback is never
        // called.
        assertEquals(Arrays.asList((Object) (-3)), failed.calls);
        assertTrue(named.loadAttempted);
    }

    @Test
    public void fallbackTypefaceAppliesUntilCancelled() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        FallbackTypefaceCallback callback = new FallbackTypefaceCallback(
                new PermissionActivityHost(new TextLayoutHelper(view)), Typeface.MONOSPACE);
        // Calling z applies the fallback typeface to the view.
        callback.z(1);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        callback.cancelled = true;
        // Once cancelled is set, a later typeface delivery is ignored and the fallback stays.
        callback.A(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void actionClickListenerKindsAndChipForwarding() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new Dialog(activity);
        dialog.show();
        // Kind 0 dismisses the dialog it wraps; the clicked view is not used, so null is passed.
        new ActionClickListener(dialog, 0).onClick(null);
        assertFalse(dialog.isShowing());

        EditText field = new EditText(activity);
        View icon = new View(activity);
        field.setText("secret");
        // Kind 2 clears the field and hides the clear icon.
        new ActionClickListener(new InputFieldController(field, icon), 2).onClick(icon);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());

        field.setText("pass");
        field.setSelection(2);
        // Kind 9 switches the password mask each click and keeps the cursor at 2 across the
        // switch.
        ActionClickListener toggle = new ActionClickListener(new PasswordFieldController(field, icon), 9);
        toggle.onClick(icon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2, field.getSelectionEnd());
        toggle.onClick(icon);
        // The second click removes the mask and marks the icon activated.
        assertNull(field.getTransformationMethod());
        assertTrue(icon.isActivated());

        Chip chip = new Chip(activity);
        List<Boolean> seen = new ArrayList<>();
        // The listener must see both changes in order, so the chip forwards every checked change
        // and does not swallow them.
        chip.setOnCheckedChangeListener((button, checked) -> seen.add(checked));
        chip.setChecked(true);
        chip.setChecked(false);
        assertEquals(Arrays.asList(true, false), seen);
    }

    @Test
    public void taskRunnerReleasesLocksAndRunsQueuedWork() throws Exception {
        WakeLockWrapper wakeLock = new WakeLockWrapper(RuntimeEnvironment.getApplication(), "sync");
        wakeLock.wakeLock.acquire();
        // The hold count and tracked holds are nonzero, yet kind 0 still releases the lock
        // completely.
        wakeLock.heldCount = 3;
        wakeLock.trackedHolds.put("upload", 1);
        new TaskRunner(wakeLock, 0).run();
        assertFalse(wakeLock.isHeld());
        assertFalse(wakeLock.wakeLock.isHeld());

        // No core threads and up to two workers, so workers are made on demand and the queue's
        // runner must keep going after a task throws.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        TaskQueue queue = new TaskQueue(new TaskScheduler(pool, Logger.getLogger("tasks")), "q");
        LinkedBlockingQueue<String> ran = new LinkedBlockingQueue<>();
        queue.schedule(new ScheduledTask("fails", () -> {
            ran.add("fails");
            throw new IllegalStateException("boom");
        }));
        queue.schedule(new ScheduledTask("after", () -> ran.add("after")));
        // Polling with a timeout keeps a stuck queue from hanging the test.
        assertEquals("fails", ran.poll(5, TimeUnit.SECONDS));
        // A failing task hands the loop to a fresh runner, so later tasks still run.
        assertEquals("after", ran.poll(5, TimeUnit.SECONDS));
        pool.shutdown();

        androidx.lifecycle.x_2 live = new androidx.lifecycle.x_2();
        // After run, value holds what was in f, and f is set back to the static k.
        live.f = "pending";
        new TaskRunner(live, 13).run();
        assertEquals("pending", live.value);
        assertSame(androidx.lifecycle.x_2.k, live.f);
    }

    @Test
    public void taskRunnerCallbackAndViewKinds() {
        List<Object> seen = new ArrayList<>();
        // Kind 1 calls the cancel callback; with a null callback the next run records nothing.
        new TaskRunner(new CallbackHolder(() -> seen.add("cancelled")), 1).run();
        new TaskRunner(new CallbackHolder(null), 1).run();
        AdListenerHolder ads = new AdListenerHolder(seen::add);
        // Kinds 3 and 4 each record 1, and kind 4 with a null listener records nothing, which
        // gives the two 1s in the list below.
        new TaskRunner(new AdLoaderHolder(ads), 3).run();
        new TaskRunner(ads, 4).run();
        new TaskRunner(new AdListenerHolder(null), 4).run();
        // Kind 5 delivers an empty list; kind 6 delivers 1 to a Vc, and nothing happens when the
        // target is null.
        new TaskRunner(new AdCompleteHolder(seen::add), 5).run();
        new TaskRunner((Vc) seen::add, 6).run();
        new TaskRunner(null, 6).run();
        new TaskRunner(new SignInController(seen::add), 27).run();
        // The executor runs the task at once on the calling thread, so "queued" lands between
        // "signed out" and the dialog.
        new ThreadExecutorHolder(Runnable::run).execute(() -> seen.add("queued"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new Dialog(activity);
        new TaskRunner(new DialogHolder(dialog, seen::add), 25).run();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        TransitionHolder.Controller done = new TransitionHolder.Controller(() -> seen.add("completed"));
        new TaskRunner(new TransitionHolder(parent, view, done), 24).run();
        assertEquals(Arrays.asList("cancelled", 1, 1, Collections.emptyList(), 1, "signed out", "queued", dialog,
                "completed"), seen);

        // Kind 10 scrolls the view vertically to 4.
        new TaskRunner(new ViewScroller(view, 3, 4), 10).run();
        assertEquals(4, view.getScrollY());
        ListAdapterHolder rows = new ListAdapterHolder(new ArrayAdapter<String>(activity, 0));
        rows.pending = Arrays.asList("row");
        // Kind 11 moves the pending rows into the adapter's items.
        new TaskRunner(rows, 11).run();
        assertEquals(Arrays.asList("row"), rows.items);
        AnimatorHolder drag = new AnimatorHolder(parent);
        drag.dragState = 2;
        // Kind 14 brings a drag in state 2 back to 0.
        new TaskRunner(drag, 14).run();
        assertEquals(0, drag.dragState);
        // A sheet that is settling (state 2) without an animator goes straight to its target.
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        sheet.L = 2;
        BottomSheetHolder settle = new BottomSheetHolder(sheet, view);
        settle.targetState = 3;
        settle.posted = true;
        new TaskRunner(settle, 7).run();
        assertEquals(3, sheet.L);
        assertFalse(settle.posted);
        // An auto-scroll asked to restart resets its ramp, then stops when the list has nowhere to go.
        autoscroll.AutoScroller auto = new autoscroll.AutoScroller(new android.widget.ListView(activity));
        auto.animating = true;
        auto.needsReset = true;
        new TaskRunner(auto, 12).run();
        // The reset ramp leaves the scroller's stop value at 0.5.
        assertEquals(0.5f, auto.scroller.stopValue, 0f);
        assertFalse(auto.needsReset || auto.animating);
    }

    @Test
    public void taskRunnerFragmentSignInAndTimeoutKinds() {
        FragmentHolder fragments = new FragmentHolder();
        List<String> done = new ArrayList<>();
        fragments.pendingActions.add(() -> done.add("a"));
        // Kind 26 runs the queued fragment actions, so "a" runs here.
        new TaskRunner(fragments, 26).run();
        fragments.pendingActions.add(() -> done.add("b"));
        fragments.stateSaved = true;
        // After the state is saved the back press is dropped, not thrown.
        new TaskRunner(new FragmentManagerHolder(fragments), 20).run();
        assertEquals(Arrays.asList("a"), done);
        // The action queued while the state was saved still runs on the next kind 26 pass, so only
        // the back press was dropped.
        new TaskRunner(fragments, 26).run();
        assertEquals(Arrays.asList("a", "b"), done);

        RpcWaiter waiter = new RpcWaiter();
        // Kind 21 fails the waiter with an IOException whose message is "TIMEOUT".
        new TaskRunner(waiter, 21).run();
        assertTrue(waiter.error instanceof IOException);
        assertEquals("TIMEOUT", waiter.error.getMessage());
        // A later failure is refused with false and does not replace the first error.
        assertFalse(waiter.fail(new IOException("late")));

        List<String> reasons = new ArrayList<>();
        SignInController controller = new SignInController(reasons::add);
        new TaskRunner(new holders.ActivityHolder(controller, 28), 28).run();
        // Kind 28 reports the sign-out reason to the controller's callback.
        assertTrue(reasons.get(0).endsWith(" disconnecting because it was signed out."));

        List<Integer> codes = new ArrayList<>();
        // Kind 99 sends one status to the callback, and its code is 4.
        new TaskRunner(new RpcController(status -> codes.add(status.code)), 99).run();
        assertEquals(Arrays.asList(4), codes);
    }
}
