/*
 * Kotlin Function1 adapter that casts its argument to Long, passes it to the activity's
 * requestBannerDetail, and returns null.
 */
package com.calvirio.boundtick.home;

import kotlin.jvm.functions.Function1;

public final class NoticeIdCallback implements Function1 {
    public final HomepageActivity activity;

    public NoticeIdCallback(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        this.activity.requestBannerDetail((Long) o);
        return null;
    }
}
