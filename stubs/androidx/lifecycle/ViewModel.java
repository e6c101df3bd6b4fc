// Stand-in for androidx.lifecycle.ViewModel (AndroidX lifecycle-viewmodel; its desktop jar's ViewModelProvider lacks the
// Android constructors the app calls, so the set is stood in for): a holder of screen state kept in a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
