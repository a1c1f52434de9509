/*
 * Builds Glide request options typed as this app's own options class, so every chained setter
 * keeps returning AppRequestOptions instead of the base RequestOptions. Most static factories
 * create a fresh instance and apply one setting to it. The six no-argument transform and animation
 * factories instead return one shared instance each, built on the first call and kept in a static
 * field. Each instance override calls the base setter and casts the result back, relying on the
 * base returning this instance or a copy of the same class. Shared instances are switched to
 * auto-clone mode, so chaining onto them yields a changed copy and leaves the cached object as it
 * was.
 */
package com.calvirio.boundtick.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Each of these six fields holds the shared instance for one no-argument factory below; it stays
   * null until that factory is first called and is then returned on every later call.
   */
  private static AppRequestOptions centerCropTransformCache;
  private static AppRequestOptions centerInsideTransformCache;
  private static AppRequestOptions fitCenterTransformCache;
  private static AppRequestOptions circleCropTransformCache;
  private static AppRequestOptions noTransformationCache;
  private static AppRequestOptions noAnimationCache;

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    // Returns a new instance on every call, so unlike the cached factories the result can be
    // changed freely; diskCacheStrategyOf(DiskCacheStrategy.NONE), for example, gives options
    // whose only non-default setting is the disk strategy.
    return new AppRequestOptions().diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // Passing true makes the load bypass Glide's memory cache; false leaves the default memory
    // caching in place.
    return new AppRequestOptions().skipMemoryCache(skipMemoryCache);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions overrideOf(int width, int height) {
    // Both sizes go straight to the base override, so overrideOf(200, 100) asks Glide to load at
    // 200 by 100 pixels instead of the target's own size.
    return new AppRequestOptions().override(width, height);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions overrideOf(int size) {
    // The single-size form uses one value for both sides, so overrideOf(64) gives the same request
    // size as overrideOf(64, 64).
    return new AppRequestOptions().override(size);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions signatureOf(@NonNull Key signature) {
    // The key becomes part of the cache key, so a different signature makes Glide treat an
    // otherwise identical load as a new one.
    return new AppRequestOptions().signature(signature);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions errorOf(@DrawableRes int errorId) {
    // Takes a drawable resource id; the drawable overload below takes an already built Drawable,
    // and null is allowed there.
    return new AppRequestOptions().error(errorId);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions errorOf(@Nullable Drawable errorDrawable) {
    return new AppRequestOptions().error(errorDrawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions placeholderOf(@DrawableRes int id) {
    return new AppRequestOptions().placeholder(id);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
    // A null drawable is accepted here and is handed on to the base placeholder unchanged.
    return new AppRequestOptions().placeholder(placeholderDrawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions priorityOf(@NonNull Priority priority) {
    return new AppRequestOptions().priority(priority);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Goes through the instance transform, so the transformation is required for the load rather
    // than optional.
    return new AppRequestOptions().transform(transformation);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
    // The shared type parameter T ties the value's type to the option's, so a value of the wrong
    // type is rejected at compile time.
    return new AppRequestOptions().set(option, value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new AppRequestOptions().decode(clazz);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
    return new AppRequestOptions().format(format);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions frameOf(@IntRange(from = 0) long value) {
    // The value is a time position in the video, in microseconds, of the frame to decode; the
    // annotation allows only values of 0 or more.
    return new AppRequestOptions().frame(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new AppRequestOptions().downsample(strategy);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions timeoutOf(@IntRange(from = 0) int value) {
    // The timeout is in milliseconds and, per its annotation, must not be negative.
    return new AppRequestOptions().timeout(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
    // Quality runs from 0 to 100 as the annotation states; it is used when Glide encodes bitmaps
    // with a lossy compress format.
    return new AppRequestOptions().encodeQuality(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new AppRequestOptions().encodeFormat(format);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions noAnimation() {
    // Lazy initialization: the first call builds the instance and later calls return that same
    // object.
    if (noAnimationCache == null) {
      // autoClone comes last so that dontAnimate changes the new instance itself before auto-clone
      // mode is on; after that, any setter called on the shared object returns a modified copy and
      // the cache stays unchanged.
      noAnimationCache = new AppRequestOptions().dontAnimate().autoClone();
    }
    return noAnimationCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions noTransformation() {
    if (noTransformationCache == null) {
      noTransformationCache = new AppRequestOptions().dontTransform().autoClone();
    }
    return noTransformationCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions centerCropTransform() {
    if (centerCropTransformCache == null) {
      // Same pattern as noAnimation: a caller who chains more settings onto centerCropTransform()
      // gets a copy, so every other user of the shared instance still sees only the center crop.
      centerCropTransformCache = new AppRequestOptions().centerCrop().autoClone();
    }
    return centerCropTransformCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions centerInsideTransform() {
    if (centerInsideTransformCache == null) {
      centerInsideTransformCache = new AppRequestOptions().centerInside().autoClone();
    }
    return centerInsideTransformCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions fitCenterTransform() {
    if (fitCenterTransformCache == null) {
      fitCenterTransformCache = new AppRequestOptions().fitCenter().autoClone();
    }
    return fitCenterTransformCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions circleCropTransform() {
    if (circleCropTransformCache == null) {
      // Circle crop is cached the same way as the other three transform presets above.
      circleCropTransformCache = new AppRequestOptions().circleCrop().autoClone();
    }
    return circleCropTransformCache;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public static AppRequestOptions sizeMultiplierOf(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // The multiplier scales the target size, so sizeMultiplierOf(0.5f) loads at half the target's
    // width and height; the annotation limits it to the range 0 to 1.
    return new AppRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions sizeMultiplier(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // Every override below has this shape: call the base setter, then cast the result to this
    // class so chains keep the subclass type. The cast holds because the base returns this
    // instance or a copy of the same class.
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions useAnimationPool(boolean flag) {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
    // With true, a load whose resource is not already cached fails instead of fetching from the
    // source.
    return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions placeholder(@Nullable Drawable drawable) {
    return (AppRequestOptions) super.placeholder(drawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions placeholder(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.placeholder(resourceId);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions fallback(@Nullable Drawable drawable) {
    // Fallback is shown when the model to load is null, which is a separate case from error, shown
    // when a load fails.
    return (AppRequestOptions) super.fallback(drawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions fallback(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.fallback(resourceId);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions error(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.error(resourceId);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions error(@Nullable Drawable drawable) {
    return (AppRequestOptions) super.error(drawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions theme(@Nullable Resources.Theme theme) {
    return (AppRequestOptions) super.theme(theme);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions override(int size) {
    return (AppRequestOptions) super.override(size);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions signature(@NonNull Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public AppRequestOptions clone() {
    // The cast keeps copies typed as AppRequestOptions; the copies made in auto-clone mode for the
    // cached instances come through this override.
    return (AppRequestOptions) super.clone();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions disallowHardwareConfig() {
    // Stops Glide from decoding into hardware bitmaps for this request.
    return (AppRequestOptions) super.disallowHardwareConfig();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions format(@NonNull DecodeFormat format) {
    return (AppRequestOptions) super.format(format);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions frame(@IntRange(from = 0) long value) {
    return (AppRequestOptions) super.frame(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions timeout(@IntRange(from = 0) int value) {
    return (AppRequestOptions) super.timeout(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    return (AppRequestOptions) super.encodeQuality(value);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (AppRequestOptions) super.encodeFormat(format);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions dontTransform() {
    return (AppRequestOptions) super.dontTransform();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    // A required transformation applies to bitmaps; compare optionalTransform below, which only
    // adds a transform where one fits.
    return (AppRequestOptions) super.transform(transformation);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (AppRequestOptions) super.transform(resourceClass, transformation);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // Optional: a resource of a different class than resourceClass is loaded without this
    // transformation instead of failing.
    return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Marked deprecated; it forwards the whole array to the base transforms, in the same way that
    // transform below does.
    return (AppRequestOptions) super.transforms(transformations);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in array order, so transform(a, b) runs a first and then
    // b on its output.
    return (AppRequestOptions) super.transform(transformations);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.optionalTransform(transformation);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions optionalCenterCrop() {
    // The optional form, like the other optional* methods here, skips the crop for resource types
    // it cannot handle instead of requiring it.
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions optionalCircleCrop() {
    return (AppRequestOptions) super.optionalCircleCrop();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  @Override
  public AppRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
    // Copies onto this instance the settings that o has set; whatever o's own type is, the result
    // keeps this class.
    return (AppRequestOptions) super.apply(o);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public AppRequestOptions lock() {
    // Once locked, any further setter on this object throws unless auto-clone is also on; clone
    // gives an unlocked copy that can still be changed.
    return (AppRequestOptions) super.lock();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public AppRequestOptions autoClone() {
    // Locks the instance and turns on auto-clone, so each later setter works on a fresh copy; the
    // cached factories call this as their last step.
    return (AppRequestOptions) super.autoClone();
  }
}
