package app.nimble;

/**
 * Frame end marker provider
 */
public interface FrameEndSource {
    /**
     * Interface fields are implicitly static final, so all implementations share this marker.
     */
    String FRAME_END_TAG = "AppFrameEnd";

    String getFrameEnd();
}
