/*
 * Mutable resume record that pairs a fixed episode id and label with the most recently played
 * episode, a playback timecode and an ended flag. Both resetToEpisode and setEpisodeAndTimecode
 * clear the ended flag, so a record marked ended becomes resumable again once either one is
 * called.
 */
package unnamed;

public class EpisodeTimecode {
    
    private int episodeId;
    
    private int recentEpisode;
    
    private String label;
    
    private long timecode;
    
    private boolean ended;
    
    public EpisodeTimecode(int episodeId, String label, int recentEpisode, long timecode, boolean ended) {
        this.episodeId = episodeId;
        this.label = label;
        this.recentEpisode = recentEpisode;
        this.timecode = timecode;
        this.ended = ended;
    }
    
    /**
     * The parameter shadows the field, so only recentEpisode moves; episodeId stays fixed and the
     * timecode goes back to zero.
     */
    public void resetToEpisode(int episodeId) {
        ended = false;
        recentEpisode = episodeId;
        timecode = 0;
    }
    
    public void setEpisodeAndTimecode(int episodeId, long timecode) {
        recentEpisode = episodeId;
        this.timecode = timecode;
        ended = false;
    }
    
    public void markEnded() {
        ended = true;
    }
    
    public int getEpisodeId() {
        return episodeId;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setTimecode(long timecode) {
        this.timecode = timecode;
    }
    
    public long getTimecode() {
        return timecode;
    }
    
    public int getRecentEpisode() {
        return recentEpisode;
    }
    
    public boolean isEnded() {
        return ended;
    }
    
    /**
     * Only the timecode and the recent episode are printed, followed by a trailing newline.
     */
    public String toString() {
        return " Timecode = " +  timecode + " Most Recent Episode " + recentEpisode + "\n";
    }
}
