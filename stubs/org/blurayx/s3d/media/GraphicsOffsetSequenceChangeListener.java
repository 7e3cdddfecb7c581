/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.blurayx.s3d.media;

public interface GraphicsOffsetSequenceChangeListener extends java.util.EventListener {

	public void offsetSequenceChange(GraphicsOffsetSequenceChangeEvent event);
}
