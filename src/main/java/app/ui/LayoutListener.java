/*
 * Global-layout listener that re-syncs one of five kinds of target after each layout pass, chosen
 * by kind. For a navigation view it reads the on-screen position into the view's reused location
 * array, decides which edge inset foregrounds to draw, and sets the menu's top padding. For popup
 * lists, menu popups and dropdowns it shows them again against their anchor, or dismisses them
 * once the anchor is gone. For a spinner it shows the popup once and then unregisters itself.
 */
package app.ui;

import insets.InsetsLayout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import navigation.NavigationView;

import java.util.ArrayList;

import menu.ListPopupWindow;
import menu.PopupItem;
import menu.PopupMenuHelper;

import widget.MenuDropdown;
import widget.MenuPopup;
import widget.SpinnerView;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Object target;
  // Selects which of the merged listeners this instance acts as
  public final int kind;

  public LayoutListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
  public final void onGlobalLayout() {
    switch (this.kind) {
      case 0:
        NavigationView navigationView = (NavigationView) this.target;
        int[] iArr = navigationView.tmpLocation;
        navigationView.getLocationOnScreen(iArr);
        // A y position of 0 means the view starts at the top edge of the screen.
        boolean z5 = iArr[1] == 0;
        InsetsLayout insetsLayout = navigationView.presenter;
        if (insetsLayout.behindStatusBar != z5) {
          insetsLayout.behindStatusBar = z5;
          // Top padding is defaultTopPadding only when the view is at the top and the header has
          // no children. In every other case it is 0, and it is only recomputed when the flag
          // flips.
          int topPadding = insetsLayout.header.getChildCount() > 0 || !insetsLayout.behindStatusBar ? 0 : insetsLayout.defaultTopPadding;
          View menuView = insetsLayout.menuView;
          menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
        }
        navigationView.setDrawTopInsetForeground(z5 && navigationView.topInsetScrimEnabled);
        int i = iArr[0];
        // The left inset is drawn when x is 0, or when x equals minus the width (a width of 300 at
        // x -300), which puts the view just off the left edge.
        navigationView.setDrawLeftInsetForeground(i == 0 || navigationView.getWidth() + i == 0);
        // Unwrap the context chain to find the hosting activity, if any
        Context context = navigationView.getContext();
        Activity activity;
        // Walks getBaseContext() until an Activity turns up. A context that is not a
        // ContextWrapper ends the search with null, which skips the bottom and right checks.
        while (true) {
          if (!(context instanceof ContextWrapper)) {
            activity = null;
            break;
          }
          if (context instanceof Activity) {
            activity = (Activity) context;
            break;
          }
          context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
          int i3 = Build.VERSION.SDK_INT;
          WindowManager windowManager = (WindowManager) activity.getSystemService("window");
          Rect rect;
          // API 30 and newer read the current window bounds. Older versions build a rect from the
          // display's real size, anchored at 0,0.
          if (i3 >= 30) {
            rect = windowManager.getCurrentWindowMetrics().getBounds();
          } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            rect = new Rect();
            rect.right = point.x;
            rect.bottom = point.y;
          }
          // The view is bottom-aligned when screen height minus view height equals y, for example
          // 2000 - 1800 = 200.
          boolean z2 = rect.height() - navigationView.getHeight() == iArr[1];
          boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
          navigationView.setDrawBottomInsetForeground(z2 && hasNavigationBarColor && navigationView.bottomInsetScrimEnabled);
          // The right inset applies when x equals the screen width, or when the view's right edge
          // meets it (screen width 1080, view width 300, x 780).
          navigationView.setDrawRightInsetForeground(rect.width() == iArr[0] || rect.width() - navigationView.getWidth() == iArr[0]);
        }
        return;
      case 1:
        ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
        ArrayList arrayList = listPopupWindow.items;
        // Acts only while the popup is showing, has items, and the first item's window is not
        // modal.
        if (listPopupWindow.isShowing() && arrayList.size() > 0 && !((PopupItem) arrayList.get(0)).window.modal) {
          View view = listPopupWindow.anchor;
          if (view != null && view.isShown()) {
            int size = arrayList.size();
            int index = 0;
            // Every item window is shown again so that each one repositions after the layout
            // change; a null or hidden anchor dismisses them all instead.
            while (index < size) {
              Object item = arrayList.get(index);
              index++;
              ((PopupItem) item).window.show();
            }
            return;
          }
          listPopupWindow.dismiss();
          return;
        }
        return;
      case 2:
        PopupMenuHelper popupMenuHelper = (PopupMenuHelper) this.target;
        MenuPopup menuPopup = popupMenuHelper.popup;
        // A single popup is shown again while its anchor is visible and dismissed when the anchor
        // is null or hidden. It is left alone when modal or closed.
        if (popupMenuHelper.isShowing() && !menuPopup.modal) {
          View view2 = popupMenuHelper.anchor;
          if (view2 == null || !view2.isShown()) {
            popupMenuHelper.dismiss();
            return;
          } else {
            menuPopup.show();
            return;
          }
        } else {
          return;
        }
      case 3:
        SpinnerView spinnerView = (SpinnerView) this.target;
        if (!spinnerView.getInternalPopup().isShowing()) {
          spinnerView.popup.show(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
        }
        ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
        if (viewTreeObserver == null) {
          return;
        }
        // Removing itself makes this branch run once per registration. A null observer skips the
        // removal.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        return;
      default:
        MenuDropdown menuDropdown = (MenuDropdown) this.target;
        View view3 = menuDropdown.owner;
        // The owner must be attached and have a non-empty visible rect, which this call also
        // writes into visibleRect. Otherwise the dropdown is dismissed.
        if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(menuDropdown.visibleRect)) {
          menuDropdown.updateContentWidth();
          menuDropdown.show();
        } else {
          menuDropdown.dismiss();
        }
        return;
    }
  }
}
