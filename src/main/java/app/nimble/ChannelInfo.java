package app.nimble;

/**
 * Distribution channel information provider
 */
public interface ChannelInfo {
    /**
     * Channel id and display name are exposed as two separate strings.
     */
    String getChannelId();

    String getChannelName();
}
