/*
 * Animator update listener that runs one of two effects, chosen by kind at construction. Kind 0
 * fades a DrawerLayout's scrim toward transparent as the animation advances. Any other kind copies
 * the animator's float value onto a view's alpha.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import androidx.core.graphics.ColorUtils;
import targets.AlphaTarget;
import targets.ScrimTarget;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;
  // Selects which of the merged listeners this instance acts as
  public final int kind;

  public AnimatorUpdateHandler(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // android.animation.ValueAnimator.AnimatorUpdateListener
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (this.kind) {
      case 0:
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Alpha goes from DrawerScrim.defaultAlpha at fraction 0 to 0 at fraction 1, so it is half
        // the default at fraction 0.5. It replaces the alpha of the fixed base color.
        drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(DrawerScrim.defaultAlpha, 0, animatedFraction)));
        return;
      default:
        // The target must be a ScrimTarget and the animated value a Float, or the casts throw
        // ClassCastException.
        AlphaTarget alphaTarget = (ScrimTarget) this.target;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        alphaTarget.view.setAlpha(floatValue);
        return;
    }
  }
}
