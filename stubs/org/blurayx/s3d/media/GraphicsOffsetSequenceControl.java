/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.blurayx.s3d.media;

import javax.media.Control;

public interface GraphicsOffsetSequenceControl extends Control {

	public int getSequenceId();

	public void setSequenceId(int sequenceId) throws IllegalArgumentException;

	public void addOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener);

	public void removeOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener);
}
