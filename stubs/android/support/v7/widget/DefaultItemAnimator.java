// Stands in for the support library's DefaultItemAnimator: rows are not animated.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
