/*
 * Data-binding adapters for a CalendarView's android:date attribute. One pushes a bound date into
 * the view; the other installs a day-change listener that also notifies the binding, so two-way
 * binding can read the date back.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
@InverseBindingMethods({@InverseBindingMethod(attribute = "android:date", type = CalendarView.class)})
public class CalendarViewBindingAdapter {
    @BindingAdapter({"android:date"})
    public static void setDate(CalendarView view, long date) {
        // Skips setDate when the view already holds the value, so a date that just came from the
        // view is not written back to it.
        if (view.getDate() != date) {
            view.setDate(date);
        }
    }

    @BindingAdapter(requireAll = false, value = {"android:onSelectedDayChange", "android:dateAttrChanged"})
    public static void setOnDateChangeListener(CalendarView view, final CalendarView.OnDateChangeListener listener, final InverseBindingListener inverseBindingListener) {
        // Without a binding listener, the given listener is installed as it is, even when it is
        // null.
        if (inverseBindingListener == null) {
            view.setOnDateChangeListener(listener);
        } else {
            view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override // android.widget.CalendarView.OnDateChangeListener
                public void onSelectedDayChange(CalendarView view2, int year, int month, int dayOfMonth) {
                    CalendarView.OnDateChangeListener onDateChangeListener = listener;
                    if (onDateChangeListener != null) {
                        onDateChangeListener.onSelectedDayChange(view2, year, month, dayOfMonth);
                    }
                    // Called on every day change, even when no user listener was given.
                    inverseBindingListener.onChange();
                }
            });
        }
    }
}
