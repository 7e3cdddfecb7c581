/*
 * Shows one of several image frames in a single sprite, where each frame has its own offset, size
 * and opacity. Switching frames swaps the sprite's image and bounds. The constructors turn
 * absolute frame positions into offsets from frame 0, so showFrame can move the sprite while
 * keeping any displacement applied since. The shorter constructors fill the per-frame arrays with
 * one repeated value. setFrame ignores a request for the frame already shown, and setOpacity
 * overwrites the opacity of every frame.
 */
package unnamed;

public class AnimatedHighlight extends SpriteItem implements Renderable
{
	private ImageRegion frames[];
	private int offsetX[];
	private int offsetY[];
	private int widths[];
	private int heights[];
	private int opacities[];
	private int frameIndex;
	
	public AnimatedHighlight(ComponentContainer parent, ImageRegion frames[], int xPositions[], int yPositions[],
	int widths[], int heights[], int opacities[], int layerId)
	{
	        // Frame 0 supplies the initial image and bounds, so every array needs at least one
	        // entry, and each should have frames.length entries because showFrame indexes them all
	        // by frame.
	        super(parent, frames[0], xPositions[0], yPositions[0], widths[0], heights[0], opacities[0], layerId);
	        this.frames = frames;
	        // Offsets are taken relative to frame 0, so x positions {100, 120} become {0, 20}.
	        offsetX = toRelative(xPositions);
	        offsetY = toRelative(yPositions);
	        this.widths = widths;
	        this.heights = heights;
	        this.opacities = opacities;
	        frameIndex = 0;
	}
	
	public AnimatedHighlight(ComponentContainer parent, ImageRegion frames[], int xPositions[], int yPositions[],
	int opacities[], int layerId)
	{
	        
	        // -1 is passed as the width and height of every frame; what that value means is left
	        // to the super constructor and setBounds.
	        this(parent, frames, xPositions, yPositions, fillArray(-1, frames.length), fillArray(-1, frames.length), opacities,
	                layerId);
	}
	
	public AnimatedHighlight(ComponentContainer parent, ImageRegion frames[], int xPosition, int yPosition,
	int opacity, int layerId)
	{
	        this(parent, frames, fillArray(xPosition, frames.length), fillArray(yPosition, frames.length), fillArray(
	                opacity, frames.length), layerId);
	}
	
	
	public void setFrame(int index)
	{
	        // Returning early skips reapplying the image, bounds and opacity when the frame is
	        // unchanged.
	        if(frameIndex == index)
	        {
	                return;
	        } else
	        {
	                showFrame(index);
	        }
	}
	
	public int getFrame()
	{
	        return frameIndex;
	}
	
	public int getFrameCount()
	{
	        return frames.length;
	}
	
	
	/**
	 * Writes the opacity into every frame's slot so that later frame switches keep it, then
	 * applies it to the image currently shown.
	 */
	public void setOpacity(int newOpacity)
	{
	        int size = opacities.length;
	        for(int i = 0; i < size; i++)
	        {
	                opacities[i] = newOpacity;
	        }
	
	        super.setOpacity(newOpacity);
	}
	
	private void showFrame(int index)
	{
	        // keep the position relative to the first frame's offset
	        int x = getLeft() - offsetX[frameIndex];
	        int y = getTop() - offsetY[frameIndex];
	        // The base position must be computed with the old frameIndex before it is replaced:
	        // left 150 with old offset 20 gives base 130, and switching to a frame with offset 0
	        // places the sprite at 130.
	        frameIndex = index;
	        super.setImage(frames[index]);
	        super.setBounds(x + offsetX[index], y + offsetY[index], widths[index], heights[index]);
	        super.setOpacity(opacities[index]);
	}

	protected static int[] fillArray(int value, int size)
	{
	        int arr[] = new int[size];
	        for(int i = 0; i < size; i++)
	        {
	                arr[i] = value;
	        }
	        return arr;
	}
	
	private static int[] toRelative(int positions[])
	{
	        int rel[] = new int[positions.length];
	        // positions[0] is the reference point, so an empty array throws here.
	        int start = positions[0];
	        for(int i = 0; i < rel.length; i++)
	        {
	                rel[i] = positions[i] - start;
	        }
	
	        return rel;
	}

}
