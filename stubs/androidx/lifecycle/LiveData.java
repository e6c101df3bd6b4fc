// Stand-in for androidx.lifecycle.LiveData (AndroidX lifecycle-livedata-core, AAR-only): a value observers hear about on
// the main thread; owner-bound observers hear while their owner is at least STARTED and are dropped when it is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private volatile Object data = NOT_SET;
    private int version;
    private final Map<Observer<? super T>, Integer> seen = new LinkedHashMap<>();

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 1;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Cannot invoke setValue on a background thread");
        data = value;
        version++;
        dispatch();
    }

    protected void postValue(T value) {
        // Each post is delivered separately here; AndroidX keeps only the latest value posted
        // before the main thread runs.
        main.post(() -> setValue(value));
    }

    /**
     * There is no main-thread check here, unlike AndroidX, which throws off the main thread.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.put(observer, owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) removeObserver(observer);
            else dispatch();
        });
        dispatch();
    }

    /** Observes with no owner: hears every change until removed. */
    public void observeForever(Observer<? super T> observer) {
        observers.put(observer, null);
        dispatch();
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
        seen.remove(observer);
    }

    private void dispatch() {
        if (data == NOT_SET) return;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            LifecycleOwner owner = entry.getValue();
            if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) continue;
            Integer last = seen.get(entry.getKey());
            if (last != null && last == version) continue;
            seen.put(entry.getKey(), version);
            entry.getKey().onChanged(getValue());
        }
    }
}
