/*
 * Keeps a FIFO queue with a size cap. offer evicts from the head until there is room, reports each
 * evicted entry to the optional listener, and then appends at the tail. poll, peek and drainAll
 * read from the head, and peekLast reads from the tail.
 */
package tracking;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    public int capacity;
    public Deque<T> items;
    public EvictionListener<T> evictListener;

    public BoundedQueue(int capacity) {
        items = new LinkedList<>();
        // A non-positive capacity leaves the field at 0, and offer then evicts every entry, so the
        // queue keeps only the newest item.
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.evictListener = listener;
        }
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public T peek() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T poll() {
        return items.pollFirst();
    }

    public void offer(T item) {
        if (item != null) {
            // Null items are ignored. Example: with capacity 3 holding a, b, c, offer(d) evicts a
            // and leaves b, c, d.
            while (!items.isEmpty() && items.size() >= capacity) {
                T evicted = items.poll();
                if (evictListener != null) {
                    evictListener.onEvicted(evicted);
                }
            }
            items.add(item);
        }
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public List<T> drainAll() {
        List<T> list = new ArrayList<>(items.size());
        while (items.peek() != null) {
            list.add(items.poll());
        }
        return list;
    }

    public interface EvictionListener<E> {
        void onEvicted(E item);
    }
}
