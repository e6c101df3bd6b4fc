/*
 * Defines an asynchronous request interface for page fetches keyed by a cell and for text
 * searches, each answered through a one-method callback. DEFAULT answers each call at once with a
 * shared empty result.
 */
package app.logging2;

public interface RequestHandler {

  interface Callback2<T> {
    void onResult(T result);
  }

  class Cell {
    public String name;
    public int row;
    public int column;
  }

  class Page {
    public String mimeType;
    public String url;
    public int count;
    public int size;
    public int offset;
    public float ratio;
    public String title;

    /**
     * Shared instance whose fields keep their defaults: null strings and zero numbers.
     */
    public static final Page EMPTY = new Page();
  }

  class Query {
    public String term;
  }

  class Reply {
    public String text;

    public static final Reply EMPTY = new Reply();
  }

  void fetchPage(Cell cell, Callback2<Page> callback);
  void search(Query query, Callback2<Reply> callback);

  RequestHandler DEFAULT = new RequestHandler() {
    @Override
    public void fetchPage(Cell cell, Callback2<Page> callback) {
      // The callback runs on the caller's thread before fetchPage returns.
      callback.onResult(Page.EMPTY);
    }

    @Override
    public void search(Query query, Callback2<Reply> callback) {
      callback.onResult(Reply.EMPTY);
    }
  };
}
