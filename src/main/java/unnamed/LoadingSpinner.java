/*
 * Loading overlay that shows a 26-frame AnimatedHighlight on the shared overlay listener, with
 * LoadingAnimation as the layout's page. show and hide only switch the animation's visibility.
 * selectIndex turns a running counter into a frame.
 */
package unnamed;

public class LoadingSpinner extends Layout {
	
	public LoadingSpinner() {
		super(NavigationController.overlayListener);
		
		 ImageRegion[] frames = {
			 LoadingAnimation.loadFrame01,
			 LoadingAnimation.loadFrame02,
			 LoadingAnimation.loadFrame03,
			 LoadingAnimation.loadFrame04,
			 LoadingAnimation.loadFrame05,
			 LoadingAnimation.loadFrame06,
			 LoadingAnimation.loadFrame07,
			 LoadingAnimation.loadFrame08,
			 LoadingAnimation.loadFrame09,
			 LoadingAnimation.loadFrame10,
			 LoadingAnimation.loadFrame11,
			 LoadingAnimation.loadFrame12,
			 LoadingAnimation.loadFrame13,
			 LoadingAnimation.loadFrame14,
			 LoadingAnimation.loadFrame15,
			 LoadingAnimation.loadFrame16,
			 LoadingAnimation.loadFrame17,
			 LoadingAnimation.loadFrame18,
			 LoadingAnimation.loadFrame19,
			 LoadingAnimation.loadFrame20,
			 LoadingAnimation.loadFrame21,
			 LoadingAnimation.loadFrame22,
			 LoadingAnimation.loadFrame23,
			 LoadingAnimation.loadFrame24,
			 LoadingAnimation.loadFrame25,
			 LoadingAnimation.loadFrame26
		};
		spinner = new AnimatedHighlight(NavigationController.overlayListener, frames, 871,  451, 100, 100);
	}
	
	protected ImageSource createPage() {
		return new LoadingAnimation();
	}
		
	public void show() {
		spinner.setVisible(true);
	}
	
	public void hide() {
		spinner.setVisible(false);
	}
	
	public void selectIndex(int index) { 
		// Wraps the index by the frame count: with 26 frames, index 27 selects frame 1 and index
		// 52 selects frame 0.
		spinner.setFrame(index % spinner.getFrameCount());
	}
	
	private AnimatedHighlight spinner;
}
