/*
 * Turns a past timestamp into a localized relative phrase, such as just now, N minutes ago,
 * yesterday or N days ago. Once the span reaches seven days it gives a formatted date instead.
 */
package app.promo;

import android.content.Context;

import androidx.annotation.RequiresApi;

import com.rallevik.modernhousesmcpe.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RelativeTimeFormatter {
  // Time in milliseconds for the diff interval
  private static final long ONE_MINUTE = 60000L;
  private static final long MILLISECONDS = 1000L;

  @RequiresApi(api = 24)
  public static String formatTimeAgo(final Context context, long timeMillis) {
    // Values below 10^12 are treated as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms.
    if (timeMillis < 1000000000000L) {
      // if timestamp given in seconds, convert to millis
      timeMillis *= MILLISECONDS;
    }

    final long now = System.currentTimeMillis();
    // Future or non-positive times return null, so callers must handle a null result.
    if (timeMillis > now || timeMillis <= 0) {
      return null;
    }

    final long timeSpan = now - timeMillis;

    if (timeSpan < ONE_MINUTE) {
      return context.getString(R.string.just_now);
    } else if (timeSpan < ONE_MINUTE * 2) {
      return context.getString(R.string.a_minute_ago);
    } else if (timeSpan < ONE_MINUTE * 50) {
      // Minutes are floored, so a 45.5-minute span prints 45. Spans from 50 up to 90 minutes read
      // "an hour ago" instead.
      return timeSpan / ONE_MINUTE + " " + context.getString(R.string.minutes_ago);
    } else if (timeSpan < ONE_MINUTE * 90) {
      return context.getString(R.string.an_hour_ago);
    } else if (timeSpan < ONE_MINUTE * 1440) {
      // From 90 minutes up to a day, whole hours are floored, so 150 minutes gives 2.
      return timeSpan / (ONE_MINUTE * 60) + " " + context.getString(R.string.hours_ago);
    } else if (timeSpan < ONE_MINUTE * 2880) {
      return context.getString(R.string.yesterday);
    } else if (timeSpan / (ONE_MINUTE * 1440) >= 7) {
      return new SimpleDateFormat("dd MMMM, yyyy").format(new Date(timeMillis));
    } else {
      return timeSpan / (ONE_MINUTE * 1440) + " " + context.getString(R.string.days_ago);
    }
  }
}
