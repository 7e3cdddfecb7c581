/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.blurayx.s3d.media;

public class GraphicsOffsetSequenceChangeEvent extends java.util.EventObject implements java.io.Serializable {

	private final int offsetSequenceId;

	public GraphicsOffsetSequenceChangeEvent(GraphicsOffsetSequenceControl source, int offsetSequenceId) {
		super(source);
		this.offsetSequenceId = offsetSequenceId;
	}

	public int getOffsetSequenceId() {
		return offsetSequenceId;
	}
}
