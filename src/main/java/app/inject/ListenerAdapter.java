/*
 * Routes several unrelated callback interfaces through one class: the int kind, fixed at
 * construction, picks which branch each shared callback method runs and what concrete type target
 * is cast to. Service creation, provider results, task success and window-inset callbacks all
 * switch on kind, so an instance behaves as intended only through the interface its kind was built
 * for, and a target of the wrong type fails with ClassCastException at its first cast. The touch,
 * content-commit and element-formatting entry points ignore kind and cast target to a
 * FastScroller, an InputView or a BaseCollection. Both fields are final, so an instance never
 * changes role.
 */
package app.inject;

import callbacks.ResultCallback;

import collections.BaseCollection;
import collections.ElementFormatter;

import compat.ExecutorConfig;
import compat.PlatformContentBuilder;

import component.ContextHolder;

import controller.SystemBarController;

import deferred.ProviderHandler;
import deferred.ValueProvider;

import fastscroll.FastScroller;

import androidx.core.graphics.Insets;

import holder.DelegateHolder;

import input.InputContentInfoCompat;

import inputcontent.InputContent;


import platform.PlatformInfo;

import registry.QualifiedKey;
import registry.ServiceFactory;

import service.ServiceDelegate;

import sync.SyncCompleteListener;

import viewcompat.ContentBuilder;
import viewcompat.Api26BarController;
import androidx.core.view.OnApplyWindowInsetsListener;
import viewcompat.LegacyBarController;
import viewcompat.LegacyContentBuilder;
import viewcompat.ModernBarController;
import androidx.core.view.WindowInsetsCompat;
import viewcompat.ViewSupport;

import widget.InputView;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.dalvitra.amharicbible.About;
import com.dalvitra.amharicbible.BibleNames;
import com.dalvitra.amharicbible.BookMarkList;
import com.dalvitra.amharicbible.CreateAccountActivity;
import com.dalvitra.amharicbible.DiscipleshipList;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.LoginActivity;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.ShortTopicalBible;
import com.dalvitra.amharicbible.TopicalBibleViewer;
import com.dalvitra.amharicbible.UserProfile;
import com.dalvitra.amharicbible.VerseHistory;
import com.dalvitra.amharicbible.VerseOfTheDay;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import com.dalvitra.amharicbible.R;

public final class ListenerAdapter implements ServiceFactory, OnSuccessListener, OnApplyWindowInsetsListener, ElementFormatter, ProviderHandler {
    /**
     * Chooses the branch taken by the kind-aware callbacks: 0 in createService, 2 to 4 in
     * onSuccess, 6 to 19 for the screens laid out on inset changes, and 24 and 25 in onResult;
     * each switch sends any other value to its default branch.
     */
    public final int kind;
    /**
     * The object each behavior acts on; its required type depends on method and kind, for example
     * a QualifiedKey for service kind 0, a ResultCallback for every onSuccess kind and one
     * particular activity for each inset kind.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target suits kind; a mismatch shows up only when a
     * callback casts target.
     */
    public ListenerAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Turns content committed by an input method into a clip-based content payload and delivers it
     * to the InputView in target, returning true only when ViewSupport.receiveContent returns
     * null.
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        InputView inputView = (InputView) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with bit 1 of flags set, a permission for the content is requested
        // first; if that throws, a warning is logged and false is returned before any payload is
        // built, so nothing is delivered to the view.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform info object is attached to the extras under the androidx key, so it
            // travels with the payload to whoever receives it.
            Object obj = ((InputContent) inputContentInfo.impl).getInfo();
            // The caller's Bundle is copied rather than written into, so the extra key added next
            // never appears in the Bundle the caller passed in; a null bundle gets a fresh one
            // instead.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) obj);
        }
        InputContent content = (InputContent) inputContentInfo.impl;
        // The clip holds the content's description and one item carrying its content URI.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentBuilder builder;
        // API 31 and above use the platform-backed builder; lower levels fill a
        // LegacyContentBuilder's clip and source fields directly. Both paths pass the same source
        // value 2, so receivers see one source whichever builder is chosen.
        if (sdkInt >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        // When the permission branch was skipped (API below 25, or bit 1 of flags clear) this is
        // the caller's bundle unchanged, which may be null.
        builder.setExtras(bundle);
        return ViewSupport.receiveContent(inputView, builder.build()) == null;
    }

    /**
     * Puts a deferred value into the DelegateHolder in target once its provider is ready; the
     * default branch casts the provided value to ServiceDelegate and sets it in the holder's
     * AtomicReference, replacing whatever was there before.
     */
    @Override
    public void onResult(ValueProvider provider) {
        switch (this.kind) {
            // Kind 24 clears the holder's reference when the provider yields null.
            case 24:
                AtomicReference atomicReference = ((DelegateHolder) this.target).delegate;
                if (provider.get() != null) {
                    throw new ClassCastException();
                }
                atomicReference.set(null);
                return;
            case 25:
                provider.get().getClass();
                throw new ClassCastException();
            default:
                ((DelegateHolder) this.target).delegate.set((ServiceDelegate) provider.get());
                return;
        }
    }

    /**
     * Handles one touch event for the FastScroller in target and returns whether a thumb drag is
     * in progress afterwards, so the caller can claim the event stream while dragging. The action
     * codes are the MotionEvent constants 0 down, 1 up, 2 move and 3 cancel.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        FastScroller scroller = (FastScroller) this.target;
        int handleHeight = scroller.handleHeight;
        View view = scroller.thumbView;
        View view2 = scroller.scrollerView;
        // A disabled scroller returns false at once, leaving downX, downY and lastY holding values
        // from an earlier event.
        if (!scroller.enabled) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Thumb offsets are measured from the top of these bounds.
        Rect rect = scroller.getBounds();
        int action = motionEvent.getAction();
        // Down is tested first, then up, move and cancel; any other action changes nothing but
        // lastY.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // A move can start a drag that the down did not: the down point must lie
                    // inside the scroller view and the finger must have travelled more than
                    // touchSlop vertically. A down that landed while the scroller view was fully
                    // transparent can therefore still become a drag here, since the down branch
                    // requires alpha above zero.
                    if (!scroller.dragging && scroller.isInside(view2, scroller.downX, scroller.downY) && Math.abs(y - scroller.downY) > scroller.touchSlop) {
                        if (scroller.isInside(view, scroller.downX, scroller.downY)) {
                            // Grabbing the thumb keeps its current offset and measures movement
                            // from the previous event's y, so the thumb does not jump when the
                            // drag begins.
                            scroller.dragStartY = scroller.lastY;
                            scroller.dragStartOffset = scroller.thumbOffset;
                        } else {
                            // Pressing the track away from the thumb centres the thumb under the
                            // finger: y 500, rect.top 100 and handleHeight 60 give 500 - 100 - 30
                            // = 370.
                            scroller.dragStartY = y;
                            scroller.dragStartOffset = (int) (y - rect.top - (handleHeight / 2.0f));
                            scroller.setThumbOffset(scroller.dragStartOffset);
                        }
                        scroller.setDragging(true);
                    }
                    if (scroller.dragging) {
                        // While dragging, the thumb moves by the distance travelled since the drag
                        // began: dragStartY 400, dragStartOffset 200 and y 450 give an offset of
                        // 250.
                        scroller.setThumbOffset(((int) (y - scroller.dragStartY)) + scroller.dragStartOffset);
                    }
                } else if (action == 3) {
                    // Up and cancel both end the drag, so the method returns false for them.
                    scroller.setDragging(false);
                }
            } else {
                scroller.setDragging(false);
            }
        } else {
            // The down position is recorded on every down, even when no drag starts, because a
            // later move uses it to decide on a delayed drag start.
            scroller.downX = x;
            scroller.downY = y;
            // A drag starts on down only when the scroller view is at least partly visible and the
            // touch falls inside its frame.
            if (view2.getAlpha() > 0.0f) {
                View view3 = scroller.container;
                int scrollX = view3.getScrollX();
                int scrollY = view3.getScrollY();
                // The frame is shifted by the container's scroll so that it is compared in the
                // same coordinates as the event.
                if (x >= view2.getLeft() - scrollX && x < view2.getRight() - scrollX && y >= view2.getTop() - scrollY && y < view2.getBottom() - scrollY) {
                    scroller.dragStartY = y;
                    if (scroller.isInside(view, x, y)) {
                        scroller.dragStartOffset = scroller.thumbOffset;
                    } else {
                        // Same centring rule as the delayed start on move, so a track press places
                        // the thumb identically on either path.
                        scroller.dragStartOffset = (int) (y - rect.top - (handleHeight / 2.0f));
                        scroller.setThumbOffset(scroller.dragStartOffset);
                    }
                    scroller.setDragging(true);
                }
            }
        }
        // lastY is updated on every event that gets this far, up and cancel included, so a delayed
        // drag starting on the thumb measures from the most recent position.
        scroller.lastY = y;
        return scroller.dragging;
    }

    /**
     * Builds the service for a registry entry. Kind 0 assembles a DefaultProvider from the
     * Context, the FirebaseApp's persistence key, every registered BookmarkSyncListener, a lazy
     * provider of PlatformInfo and the Executor registered under the QualifiedKey held in target;
     * every other kind returns target itself as an already built instance.
     */
    @Override
    public Object createService(ContextHolder contextHolder) {
        switch (this.kind) {
            case 0:
                return new DefaultProvider((Context) contextHolder.get(Context.class), ((FirebaseApp) contextHolder.get(FirebaseApp.class)).getPersistenceKey(), contextHolder.getAll(BookmarkSyncListener.class), contextHolder.getProvider(PlatformInfo.class), (Executor) contextHolder.getQualified((QualifiedKey) this.target));
            default:
                return this.target;
        }
    }

    /**
     * Formats one element for a collection's text form. An element that is the owning collection
     * itself, checked by identity, prints as "(this Collection)" instead of being formatted again;
     * anything else, null included, goes through String.valueOf, which yields "null" for null.
     */
    @Override
    public Object invoke(Object obj) {
        if (obj == ((BaseCollection) this.target)) {
            return "(this Collection)";
        }
        return String.valueOf(obj);
    }

    /**
     * Forwards a successful task result to the ResultCallback in target. Every branch makes the
     * same call, so the outcome does not depend on kind.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 3:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 4:
                ((ResultCallback) this.target).invoke(obj);
                return;
            default:
                ((ResultCallback) this.target).invoke(obj);
                return;
        }
    }

    // Moves each screen's top view clear of the system bars and matches bar appearance to the day/night setting.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each case casts target to the single activity its kind serves, so an instance built with
        // a different activity fails with ClassCastException.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 6:
                About about = (About) obj;
                // Every case asks for the same inset type mask, 135, and uses the resulting left,
                // top, right and bottom values directly as margins.
                Insets barInsets = insets.getInsets(135);
                // Night mode is read from the "day_night" preferences under IS_NIGHT and defaults
                // to false when never saved, so a fresh install gets light bars.
                boolean isNight = about.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window = about.getWindow();
                View decorView = about.getWindow().getDecorView();
                // The decor view is wrapped once and handed to whichever bar controller is chosen
                // below.
                SyncCompleteListener syncCompleteListener = new SyncCompleteListener(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                SystemBarController barController;
                // The bar controller depends on API level: 30+ wraps the window's insets
                // controller, 26–29 uses Api26BarController, and lower levels use
                // LegacyBarController.
                if (sdkInt >= 30) {
                    ModernBarController modernController = new ModernBarController(window.getInsetsController(), syncCompleteListener);
                    barController = modernController;
                    // The modern controller gets its window after construction, and before
                    // setLightBars runs on it.
                    modernController.window = window;
                } else {
                    barController = sdkInt >= 26 ? new Api26BarController(window, syncCompleteListener) : new LegacyBarController(window, syncCompleteListener);
                }
                // Bars are set light exactly when IS_NIGHT is false.
                barController.setLightBars(!isNight);
                ((ViewGroup.MarginLayoutParams) about.findViewById(R.id.about_root).getLayoutParams()).setMargins(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                // The margins were changed on the existing layout params object in place, which
                // does not by itself start a new layout pass; this request makes the new position
                // take effect.
                about.findViewById(R.id.about_root).requestLayout();
                // Returning CONSUMED stops these insets from being dispatched further to child
                // views, so nested views do not offset themselves a second time.
                return WindowInsetsCompat.CONSUMED;
            // Kind 7 serves BibleNames and repeats the steps of kind 6 with its own root view.
            case 7:
                BibleNames bibleNames = (BibleNames) obj;
                Insets barInsets2 = insets.getInsets(135);
                boolean booleanExtra = bibleNames.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window2 = bibleNames.getWindow();
                View decorView2 = bibleNames.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener2 = new SyncCompleteListener(decorView2);
                int sdkInt2 = Build.VERSION.SDK_INT;
                SystemBarController barController2;
                if (sdkInt2 >= 30) {
                    ModernBarController modernController2 = new ModernBarController(window2.getInsetsController(), syncCompleteListener2);
                    barController2 = modernController2;
                    modernController2.window = window2;
                } else {
                    barController2 = sdkInt2 >= 26 ? new Api26BarController(window2, syncCompleteListener2) : new LegacyBarController(window2, syncCompleteListener2);
                }
                barController2.setLightBars(!booleanExtra);
                ((ViewGroup.MarginLayoutParams) bibleNames.findViewById(R.id.bible_names_root).getLayoutParams()).setMargins(barInsets2.left, barInsets2.top, barInsets2.right, barInsets2.bottom);
                bibleNames.findViewById(R.id.bible_names_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 8 serves BookMarkList with the same steps.
            case 8:
                BookMarkList bookMarkList = (BookMarkList) obj;
                Insets barInsets3 = insets.getInsets(135);
                boolean booleanExtra2 = bookMarkList.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window3 = bookMarkList.getWindow();
                View decorView3 = bookMarkList.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener3 = new SyncCompleteListener(decorView3);
                int sdkInt3 = Build.VERSION.SDK_INT;
                SystemBarController barController3;
                if (sdkInt3 >= 30) {
                    ModernBarController modernController3 = new ModernBarController(window3.getInsetsController(), syncCompleteListener3);
                    barController3 = modernController3;
                    modernController3.window = window3;
                } else {
                    barController3 = sdkInt3 >= 26 ? new Api26BarController(window3, syncCompleteListener3) : new LegacyBarController(window3, syncCompleteListener3);
                }
                barController3.setLightBars(!booleanExtra2);
                ((ViewGroup.MarginLayoutParams) bookMarkList.findViewById(R.id.bookmarks_root).getLayoutParams()).setMargins(barInsets3.left, barInsets3.top, barInsets3.right, barInsets3.bottom);
                bookMarkList.findViewById(R.id.bookmarks_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 9 serves CreateAccountActivity with the same steps.
            case 9:
                CreateAccountActivity createAccountActivity = (CreateAccountActivity) obj;
                Insets barInsets4 = insets.getInsets(135);
                boolean booleanExtra3 = createAccountActivity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window4 = createAccountActivity.getWindow();
                View decorView4 = createAccountActivity.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener4 = new SyncCompleteListener(decorView4);
                int sdkInt4 = Build.VERSION.SDK_INT;
                SystemBarController barController4;
                if (sdkInt4 >= 30) {
                    ModernBarController modernController4 = new ModernBarController(window4.getInsetsController(), syncCompleteListener4);
                    barController4 = modernController4;
                    modernController4.window = window4;
                } else {
                    barController4 = sdkInt4 >= 26 ? new Api26BarController(window4, syncCompleteListener4) : new LegacyBarController(window4, syncCompleteListener4);
                }
                barController4.setLightBars(!booleanExtra3);
                ((ViewGroup.MarginLayoutParams) createAccountActivity.findViewById(R.id.create_account_container).getLayoutParams()).setMargins(barInsets4.left, barInsets4.top, barInsets4.right, barInsets4.bottom);
                createAccountActivity.findViewById(R.id.create_account_container).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 10 serves DiscipleshipList with the same steps.
            case 10:
                DiscipleshipList discipleshipList = (DiscipleshipList) obj;
                Insets barInsets5 = insets.getInsets(135);
                boolean booleanExtra4 = discipleshipList.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window5 = discipleshipList.getWindow();
                View decorView5 = discipleshipList.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener5 = new SyncCompleteListener(decorView5);
                int sdkInt5 = Build.VERSION.SDK_INT;
                SystemBarController barController5;
                if (sdkInt5 >= 30) {
                    ModernBarController modernController5 = new ModernBarController(window5.getInsetsController(), syncCompleteListener5);
                    barController5 = modernController5;
                    modernController5.window = window5;
                } else {
                    barController5 = sdkInt5 >= 26 ? new Api26BarController(window5, syncCompleteListener5) : new LegacyBarController(window5, syncCompleteListener5);
                }
                barController5.setLightBars(!booleanExtra4);
                ((ViewGroup.MarginLayoutParams) discipleshipList.findViewById(R.id.discipleship_list_root).getLayoutParams()).setMargins(barInsets5.left, barInsets5.top, barInsets5.right, barInsets5.bottom);
                discipleshipList.findViewById(R.id.discipleship_list_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 11 serves Highlights with the same steps.
            case 11:
                Highlights highlights = (Highlights) obj;
                Insets barInsets6 = insets.getInsets(135);
                boolean booleanExtra5 = highlights.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window6 = highlights.getWindow();
                View decorView6 = highlights.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener6 = new SyncCompleteListener(decorView6);
                int sdkInt6 = Build.VERSION.SDK_INT;
                SystemBarController barController6;
                if (sdkInt6 >= 30) {
                    ModernBarController modernController6 = new ModernBarController(window6.getInsetsController(), syncCompleteListener6);
                    barController6 = modernController6;
                    modernController6.window = window6;
                } else {
                    barController6 = sdkInt6 >= 26 ? new Api26BarController(window6, syncCompleteListener6) : new LegacyBarController(window6, syncCompleteListener6);
                }
                barController6.setLightBars(!booleanExtra5);
                ((ViewGroup.MarginLayoutParams) highlights.findViewById(R.id.highlights_root).getLayoutParams()).setMargins(barInsets6.left, barInsets6.top, barInsets6.right, barInsets6.bottom);
                highlights.findViewById(R.id.highlights_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 12 serves LoginActivity and differs in one step: 35 pixels are added to the
            // left and right margins, so a left inset of 48 gives a margin of 83 and a zero inset
            // still gives 35.
            case 12:
                LoginActivity loginActivity = (LoginActivity) obj;
                Insets barInsets7 = insets.getInsets(135);
                boolean booleanExtra6 = loginActivity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window7 = loginActivity.getWindow();
                View decorView7 = loginActivity.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener7 = new SyncCompleteListener(decorView7);
                int sdkInt7 = Build.VERSION.SDK_INT;
                SystemBarController barController7;
                if (sdkInt7 >= 30) {
                    ModernBarController modernController7 = new ModernBarController(window7.getInsetsController(), syncCompleteListener7);
                    barController7 = modernController7;
                    modernController7.window = window7;
                } else {
                    barController7 = sdkInt7 >= 26 ? new Api26BarController(window7, syncCompleteListener7) : new LegacyBarController(window7, syncCompleteListener7);
                }
                barController7.setLightBars(!booleanExtra6);
                ((ViewGroup.MarginLayoutParams) loginActivity.findViewById(R.id.logincontainer).getLayoutParams()).setMargins(barInsets7.left + 35, barInsets7.top, barInsets7.right + 35, barInsets7.bottom);
                loginActivity.findViewById(R.id.logincontainer).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 13 serves MainActivity, where the drawer layout itself is the view that
            // receives the margins.
            case 13:
                MainActivity mainActivity = (MainActivity) obj;
                Insets barInsets8 = insets.getInsets(135);
                boolean booleanExtra7 = mainActivity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window8 = mainActivity.getWindow();
                View decorView8 = mainActivity.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener8 = new SyncCompleteListener(decorView8);
                int sdkInt8 = Build.VERSION.SDK_INT;
                SystemBarController barController8;
                if (sdkInt8 >= 30) {
                    ModernBarController modernController8 = new ModernBarController(window8.getInsetsController(), syncCompleteListener8);
                    barController8 = modernController8;
                    modernController8.window = window8;
                } else {
                    barController8 = sdkInt8 >= 26 ? new Api26BarController(window8, syncCompleteListener8) : new LegacyBarController(window8, syncCompleteListener8);
                }
                barController8.setLightBars(!booleanExtra7);
                ((ViewGroup.MarginLayoutParams) mainActivity.findViewById(R.id.drawer_layout).getLayoutParams()).setMargins(barInsets8.left, barInsets8.top, barInsets8.right, barInsets8.bottom);
                mainActivity.findViewById(R.id.drawer_layout).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 14 serves NotesList with the same steps.
            case 14:
                NotesList notesList = (NotesList) obj;
                Insets barInsets9 = insets.getInsets(135);
                boolean booleanExtra8 = notesList.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window9 = notesList.getWindow();
                View decorView9 = notesList.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener9 = new SyncCompleteListener(decorView9);
                int sdkInt9 = Build.VERSION.SDK_INT;
                SystemBarController barController9;
                if (sdkInt9 >= 30) {
                    ModernBarController modernController9 = new ModernBarController(window9.getInsetsController(), syncCompleteListener9);
                    barController9 = modernController9;
                    modernController9.window = window9;
                } else {
                    barController9 = sdkInt9 >= 26 ? new Api26BarController(window9, syncCompleteListener9) : new LegacyBarController(window9, syncCompleteListener9);
                }
                barController9.setLightBars(!booleanExtra8);
                ((ViewGroup.MarginLayoutParams) notesList.findViewById(R.id.main_content).getLayoutParams()).setMargins(barInsets9.left, barInsets9.top, barInsets9.right, barInsets9.bottom);
                notesList.findViewById(R.id.main_content).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 15 serves SelectChapter with the same steps.
            case 15:
                SelectChapter selectChapter = (SelectChapter) obj;
                Insets barInsets10 = insets.getInsets(135);
                boolean booleanExtra9 = selectChapter.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window10 = selectChapter.getWindow();
                View decorView10 = selectChapter.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener10 = new SyncCompleteListener(decorView10);
                int sdkInt10 = Build.VERSION.SDK_INT;
                SystemBarController barController10;
                if (sdkInt10 >= 30) {
                    ModernBarController modernController10 = new ModernBarController(window10.getInsetsController(), syncCompleteListener10);
                    barController10 = modernController10;
                    modernController10.window = window10;
                } else {
                    barController10 = sdkInt10 >= 26 ? new Api26BarController(window10, syncCompleteListener10) : new LegacyBarController(window10, syncCompleteListener10);
                }
                barController10.setLightBars(!booleanExtra9);
                ((ViewGroup.MarginLayoutParams) selectChapter.findViewById(R.id.chapters_screen_layout).getLayoutParams()).setMargins(barInsets10.left, barInsets10.top, barInsets10.right, barInsets10.bottom);
                selectChapter.findViewById(R.id.chapters_screen_layout).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 16 serves ShortTopicalBible with the same steps.
            case 16:
                ShortTopicalBible shortTopicalBible = (ShortTopicalBible) obj;
                Insets barInsets11 = insets.getInsets(135);
                boolean booleanExtra10 = shortTopicalBible.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window11 = shortTopicalBible.getWindow();
                View decorView11 = shortTopicalBible.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener11 = new SyncCompleteListener(decorView11);
                int sdkInt11 = Build.VERSION.SDK_INT;
                SystemBarController barController11;
                if (sdkInt11 >= 30) {
                    ModernBarController modernController11 = new ModernBarController(window11.getInsetsController(), syncCompleteListener11);
                    barController11 = modernController11;
                    modernController11.window = window11;
                } else {
                    barController11 = sdkInt11 >= 26 ? new Api26BarController(window11, syncCompleteListener11) : new LegacyBarController(window11, syncCompleteListener11);
                }
                barController11.setLightBars(!booleanExtra10);
                ((ViewGroup.MarginLayoutParams) shortTopicalBible.findViewById(R.id.bookmarks_screen_layout).getLayoutParams()).setMargins(barInsets11.left, barInsets11.top, barInsets11.right, barInsets11.bottom);
                shortTopicalBible.findViewById(R.id.bookmarks_screen_layout).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 17 serves TopicalBibleViewer with the same steps.
            case 17:
                TopicalBibleViewer topicalBibleViewer = (TopicalBibleViewer) obj;
                Insets barInsets12 = insets.getInsets(135);
                boolean booleanExtra11 = topicalBibleViewer.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window12 = topicalBibleViewer.getWindow();
                View decorView12 = topicalBibleViewer.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener12 = new SyncCompleteListener(decorView12);
                int sdkInt12 = Build.VERSION.SDK_INT;
                SystemBarController barController12;
                if (sdkInt12 >= 30) {
                    ModernBarController modernController12 = new ModernBarController(window12.getInsetsController(), syncCompleteListener12);
                    barController12 = modernController12;
                    modernController12.window = window12;
                } else {
                    barController12 = sdkInt12 >= 26 ? new Api26BarController(window12, syncCompleteListener12) : new LegacyBarController(window12, syncCompleteListener12);
                }
                barController12.setLightBars(!booleanExtra11);
                ((ViewGroup.MarginLayoutParams) topicalBibleViewer.findViewById(R.id.topical_viewer_root).getLayoutParams()).setMargins(barInsets12.left, barInsets12.top, barInsets12.right, barInsets12.bottom);
                topicalBibleViewer.findViewById(R.id.topical_viewer_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 18 serves UserProfile with the same steps.
            case 18:
                UserProfile userProfile = (UserProfile) obj;
                Insets barInsets13 = insets.getInsets(135);
                boolean booleanExtra12 = userProfile.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window13 = userProfile.getWindow();
                View decorView13 = userProfile.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener13 = new SyncCompleteListener(decorView13);
                int sdkInt13 = Build.VERSION.SDK_INT;
                SystemBarController barController13;
                if (sdkInt13 >= 30) {
                    ModernBarController modernController13 = new ModernBarController(window13.getInsetsController(), syncCompleteListener13);
                    barController13 = modernController13;
                    modernController13.window = window13;
                } else {
                    barController13 = sdkInt13 >= 26 ? new Api26BarController(window13, syncCompleteListener13) : new LegacyBarController(window13, syncCompleteListener13);
                }
                barController13.setLightBars(!booleanExtra12);
                ((ViewGroup.MarginLayoutParams) userProfile.findViewById(R.id.profile_container).getLayoutParams()).setMargins(barInsets13.left, barInsets13.top, barInsets13.right, barInsets13.bottom);
                userProfile.findViewById(R.id.profile_container).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Kind 19 serves VerseHistory with the same steps.
            case 19:
                VerseHistory verseHistory = (VerseHistory) obj;
                Insets barInsets14 = insets.getInsets(135);
                boolean booleanExtra13 = verseHistory.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window14 = verseHistory.getWindow();
                View decorView14 = verseHistory.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener14 = new SyncCompleteListener(decorView14);
                int sdkInt14 = Build.VERSION.SDK_INT;
                SystemBarController barController14;
                if (sdkInt14 >= 30) {
                    ModernBarController modernController14 = new ModernBarController(window14.getInsetsController(), syncCompleteListener14);
                    barController14 = modernController14;
                    modernController14.window = window14;
                } else {
                    barController14 = sdkInt14 >= 26 ? new Api26BarController(window14, syncCompleteListener14) : new LegacyBarController(window14, syncCompleteListener14);
                }
                barController14.setLightBars(!booleanExtra13);
                ((ViewGroup.MarginLayoutParams) verseHistory.findViewById(R.id.history_root).getLayoutParams()).setMargins(barInsets14.left, barInsets14.top, barInsets14.right, barInsets14.bottom);
                verseHistory.findViewById(R.id.history_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
            // Any kind outside 6 to 19 that reaches this method lands here and must carry a
            // VerseOfTheDay as target.
            default:
                VerseOfTheDay verseOfTheDay = (VerseOfTheDay) obj;
                Insets barInsets15 = insets.getInsets(135);
                boolean booleanExtra14 = verseOfTheDay.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
                Window window15 = verseOfTheDay.getWindow();
                View decorView15 = verseOfTheDay.getWindow().getDecorView();
                SyncCompleteListener syncCompleteListener15 = new SyncCompleteListener(decorView15);
                int sdkInt15 = Build.VERSION.SDK_INT;
                SystemBarController barController15;
                if (sdkInt15 >= 30) {
                    ModernBarController modernController15 = new ModernBarController(window15.getInsetsController(), syncCompleteListener15);
                    barController15 = modernController15;
                    modernController15.window = window15;
                } else {
                    barController15 = sdkInt15 >= 26 ? new Api26BarController(window15, syncCompleteListener15) : new LegacyBarController(window15, syncCompleteListener15);
                }
                barController15.setLightBars(!booleanExtra14);
                ((ViewGroup.MarginLayoutParams) verseOfTheDay.findViewById(R.id.vod_root).getLayoutParams()).setMargins(barInsets15.left, barInsets15.top, barInsets15.right, barInsets15.bottom);
                verseOfTheDay.findViewById(R.id.vod_root).requestLayout();
                return WindowInsetsCompat.CONSUMED;
        }
    }

    /**
     * Fixes kind at 25 and keeps the executor service as target; in createService that kind falls
     * to the default branch, which returns the executor service itself.
     */
    public ListenerAdapter(ExecutorService executorService, ExecutorConfig config) {
        this.kind = 25;
        this.target = executorService;
    }
}
