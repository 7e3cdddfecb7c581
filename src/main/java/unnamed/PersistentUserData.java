/*
 * Keeps per-name playback slots (recent episode, timecode, ended flag) in DVB persistent files,
 * together with two player flags and relations between slots that travel through numbered
 * registers. The constructor loads names, slot records and flags from storage, picks a current
 * slot, decodes relation masks from the registers and then zeroes them; commit later writes the
 * current slot's key and re-encoded masks back. Slot keys are small integers that loadTrackNames
 * numbers from 1 in file order, and the mask encoding relies on that numbering. File errors are
 * printed and otherwise ignored, leaving defaults in place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.dvb.io.persistent.FileAccessPermissions;
import org.dvb.io.persistent.FileAttributes;

/**
 * Persistent user data and settings
 *
 */
public class PersistentUserData {
	
	/**
	 * Slot key to name; selectSlot keeps it at MAX_SLOTS entries or fewer.
	 */
	private HashMap slotNames;
	private HashMap slotsByName;
	/**
	 * Slot name to the list of related slot names, filled by loadRelations from register masks.
	 */
	private HashMap relatedNames;
	private TimeoutListener timerListener = new PeriodicUpdateTask(this);
	private EpisodeTimecode currentSlot;
	private File trackFile;
	private int pendingIndex;
	/**
	 * Returned by getPosition while no slot is current; set only through accessSetPosition.
	 */
	private long position;
	private final int MAX_SLOTS = 10;
	private final int NO_SLOT = -1;
	protected BlurayApp host;
	
	/**
	 * Create (initialize) persistent data manager.
	 */
    public PersistentUserData(BlurayApp host) {
        this.host = host;
        relatedNames = new HashMap();
        // Order matters: slot records are read in slotNames key order, restoreCurrent needs
        // flag617 from loadFlags, and loadRelations maps register i to key i+1.
        slotNames = loadTrackNames();
        slotsByName = loadSlots();
        loadFlags();
        restoreCurrent();
        loadRelations();
        pendingIndex = NO_SLOT;
        // Selecting the host class name replaces whatever restoreCurrent chose, unless the name is
        // empty or ten other names already fill the slots.
        selectSlot(host.getClass().getName());
        if (host.isExtendedMode()) {
            Button start;
            // getIndex may itself advance an ended slot to its next episode before it is used
            // here.
            if(getIndex() > NO_SLOT) {
            	if(getPosition() > 0) Registers.enable633();
                start = host.getState().getItem(getIndex());
            } else {
                start = host.getState().getItem(0);
            }
            host.getState().setFeaturePlaylist(new PlayerController(host, start.getInfo()));
            host.getState().restoreSavedState();
        }
    }

    // ------------------------------------------------------------------------
    // flag management
    // ------------------------------------------------------------------------
    //
	public void setEnabled(boolean setting) {
		Registers.setFlag617(setting);
		saveFlags();
		// Disabling also clears the stored selection and zeroes every relation register.
		if(!setting) {
			clearSelection();
			reset();
		}
	}
	
	public boolean isEnabled(){
		return (Registers.isFlag617());
	}

    // ------------------------------------------------------------------------
    // slot management 
    // ------------------------------------------------------------------------
	// 
	public int selectSlot(String name) {
		// Return codes: -20 empty name, -30 existing slot selected, -10 new slot created, -40 no
		// room for a new name.
		if (name.equals("")) return -20;
		EpisodeTimecode slot = (EpisodeTimecode) slotsByName.get(name);
		if (slot != null) {
			currentSlot = slot;
			return -30;
		} else {
			if (slotNames.size() == MAX_SLOTS)
				return -40;
			// A new slot starts at episode 1, timecode 0, not ended; only the name file is saved
			// here, and slot records are written by setTime.
			int aKey = nextFreeKey();
			currentSlot = new EpisodeTimecode(aKey, name, 1, 0, false);
			slotsByName.put(name, currentSlot);
			slotNames.put(new Integer(aKey), name);
			saveTrackNames();
			return -10;
		}
	}
	public long getPosition() {
		if(currentSlot == null) return position;
		return currentSlot.getTimecode();
	}
	public boolean hasCurrentSlot() {
		return currentSlot != null;
	}
	public void commit(){
		if(isEnabled()){
			// restoreCurrent reads this register back as a slot key on the next start.
			if(currentSlot != null) Registers.setReg620(currentSlot.getEpisodeId()); 
			applyMasks();
		}
	}
	public void clearSelection(){
		Registers.setReg620(-1);
	}
	public void updateIndex(int anIndex){
		// Needs a current slot; every related slot is moved to the same episode.
		currentSlot.resetToEpisode(anIndex);
		ArrayList aRelated = getRelated();
		for(int i=0; i<aRelated.size(); i++){
			EpisodeTimecode aSlot = (EpisodeTimecode) slotsByName.get(aRelated.get(i));
			aSlot.resetToEpisode(anIndex);
		}
	}
	// Reset all persistent data to initial state
	//
	public void reset(){
		if(relatedNames != null) relatedNames.clear();
		// Slot records and files are untouched; only relations and registers are cleared.
		for (int i = 0; i < Registers.registerIds.length; i++) {
			Registers.writeRegistry(i, 0);
		}
	}
	public void startPolling(int anIndex){
		// The host must implement Scheduler; timerListener is scheduled with a delay of 1000.
		pendingIndex = anIndex;
		((Scheduler) host).schedule(1000, timerListener);
	}
	public void stopPolling(){
		((Scheduler) host).cancel(timerListener);
	}
	public void setTime(long time){
		if(currentSlot != null) currentSlot.setTimecode(time);
		// Rewrites the whole slot file, even when there is no current slot.
		saveSlots();
	}
	public void applyAll (){
		if(isEnabled() && currentSlot != null) {
			currentSlot.markEnded();
			ArrayList aRelated = getRelated();
			for(int i=0; i<aRelated.size(); i++){
				String aName = (String) aRelated.get(i);
				EpisodeTimecode aSlot = (EpisodeTimecode) slotsByName.get(aName);
				aSlot.markEnded();
			}
		}
	}
	public void setPendingIndex(int anIndex){
		pendingIndex = anIndex;
	}
	public int getIndex(){
		int result = 0;
		if(currentSlot != null) {
			// While disabled the slot is ignored and the pending index, NO_SLOT until set, is
			// returned.
			if(!isEnabled()) return pendingIndex;
			result = currentSlot.getRecentEpisode();
			if(!currentSlot.isEnded()) return currentSlot.getRecentEpisode();
			int nextIndex = result+1;
			// Past the last track wraps to 1, not 0: with getTrackCount() 5 and recent episode 4,
			// nextIndex 5 exceeds 4 and becomes 1.
			if(nextIndex > (host.getTrackCount()-1)) nextIndex = 1;
			// So reading the index of an ended slot also rewrites it and its related slots.
			updateIndex(nextIndex);
			return nextIndex;
		} else {
			return pendingIndex;
		}
	}
	private ArrayList getRelated() {
		ArrayList related = (ArrayList) relatedNames.get(currentSlot.getLabel());
		if (related != null)
			return related;
		return new ArrayList(0);
	}
    // ------------------------------------------------------------------------
    // persistent loading/saving 
    // ------------------------------------------------------------------------
	// 
	private HashMap loadTrackNames() {
		HashMap names = new HashMap();
		String rootPath = getRootPath();
		// The name file sits under the organisation root, apart from the files under getDataPath.
		trackFile = new File(rootPath + "seasnTrk");
		try {
			if (trackFile.exists()) {
				DataInputStream input = new DataInputStream(new FileInputStream(trackFile));
				try {
					// Format: a count byte, then per name a length byte and that many UTF-16
					// chars.
					byte size = input.readByte();
					for (byte i = 0; i < size; i++) {
						String name = "";
						byte len = input.readByte(); 
						for (int j = 0; j < len; j++) {
							name += input.readChar();
						}
						// Keys are renumbered 1..count in file order, so keys 2 and 5 saved as two
						// entries reload as 1 and 2.
						names.put(new Integer(i + 1), name);
					}
				} finally {
					input.close();
				}
			}
		} catch (Throwable t) {
			// On a read error the names read so far are kept.
			t.printStackTrace();
		}
		return names;
	}
	private HashMap loadSlots() {
		HashMap bySlots = new HashMap();
		if(slotNames.size() > 0) {
			try {
				String userInfoPath =  getDataPath();
				new File(userInfoPath).mkdirs();
				File aSlotsFile = new File(userInfoPath + "userInfo");
				// Records are matched to keys by position in ascending key order, the order
				// saveSlots writes them in.
				Iterator usersSortedByKey = sortedList(slotNames.keySet()).iterator();
				if(aSlotsFile.exists()) {
					DataInputStream input = new DataInputStream(new FileInputStream(aSlotsFile));
					try {
						while(usersSortedByKey.hasNext()) {
							Integer key = (Integer) usersSortedByKey.next();
							String label = (String) slotNames.get(key);
							try {
								byte nameLen = input.readByte();
								String name = "";
								for(int i=0; i<nameLen; i++) {
									name += input.readChar();
								}
								byte episodeId = input.readByte();
								long timecode = input.readLong();
								// After the name come the episode byte, the timecode long and an
								// ended byte where 1 means true.
								byte result = input.readByte();
								boolean ended = (result == (byte) 1) ? true : false;
								// The map key is the name stored in the record, while the slot
								// takes the key and label of this position.
								bySlots.put(name, new EpisodeTimecode(key, label, episodeId, timecode, ended));
							} catch (Throwable any) {
								// A short or damaged record gives this position a default slot:
								// episode 1, timecode 0, not ended.
								bySlots.put(label, new EpisodeTimecode(key, label, 1, 0, false));
							}
						}
					} finally {
						input.close();
					}
				} else {
					while(usersSortedByKey.hasNext()) {
						Integer key = (Integer) usersSortedByKey.next();
						String label = (String) slotNames.get(key);
						bySlots.put(label, new EpisodeTimecode(key, label, 1,  0, false));
					}
				}
			} catch (Throwable any) {
				any.printStackTrace();
			}
		} 
		return bySlots;
	}
	private void loadFlags() {
		String userInfoPath =  getDataPath();
		try {
			new File(userInfoPath).mkdirs();
			File aFlagsFile = new File(userInfoPath + "seasnPly");
			if(aFlagsFile.exists()) {
				DataInputStream input = new DataInputStream(new FileInputStream(aFlagsFile));
				boolean linked;
				boolean seamless;
				try {
					linked = input.readBoolean();
					seamless = input.readBoolean();
				} finally {
					input.close();
				}
				Registers.setFlag617(linked);
				// A stored false leaves flag 633 as it is; only true enables it.
				if(seamless) Registers.enable633(); 
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	// Resave in sorted order
	private void saveTrackNames() {
		String rootPath = getRootPath();
		try {
			// The file is rebuilt from scratch; with no names it is just removed.
			if (trackFile.exists()) trackFile.delete();
			if (slotNames.size() > 0) {
				new File(rootPath).mkdirs();
				trackFile.createNewFile();
				DataOutputStream output = new DataOutputStream(new FileOutputStream(trackFile));
				try {
					output.writeByte(slotNames.size());
					ArrayList sorted = sortedList(slotNames.keySet());
					for(int i=0; i<sorted.size(); i++) {
						Integer key = (Integer) sorted.get(i);
						String name = (String) slotNames.get(key);
						// The length is one byte, matching the byte read in loadTrackNames.
						output.writeByte(name.length());
						output.writeChars(name);
					}
				} finally {
					output.close();
				}
				File file = new File(rootPath + "seasnTrk");
				FileAttributes.setFileAttributes(attributesFor(file), file);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	// Saves the current user information
	private void saveSlots() {
		String userInfoPath =  getDataPath();
		try {
			new File(userInfoPath).mkdirs();
			File aFile = new File(userInfoPath + "userInfo");
			if (aFile.exists()) aFile.delete();
			if (slotNames.size() > 0) {
				File aDir = new File(userInfoPath);
				aDir.mkdirs();
				FileAttributes.setFileAttributes(attributesFor(aDir), aDir);
				File aSlotsFile = new File(userInfoPath + "userInfo");
				aSlotsFile.createNewFile();
				FileAttributes.setFileAttributes(attributesFor(aSlotsFile), aSlotsFile);
				Iterator usersSortedByKey = sortedList(slotNames.keySet()).iterator();
				DataOutputStream output = new DataOutputStream(new FileOutputStream(aSlotsFile));
				try {
					while(usersSortedByKey.hasNext()) {
						String label =  (String) slotNames.get(usersSortedByKey.next());
						EpisodeTimecode slot = (EpisodeTimecode) slotsByName.get(label);
						// Names without a slot object write no record.
						if(slot != null) {
							try {
								output.writeByte(label.length());
								output.writeChars(label);
								output.writeByte((byte)slot.getRecentEpisode());
								output.writeLong(slot.getTimecode());
								byte result = slot.isEnded() ? (byte)1 : (byte)0;
								output.writeByte(result);
							} catch (Throwable any) {
								any.printStackTrace();
							}
						}
					}
				} finally {
					output.close();
				}
			}
		} catch (Throwable any) {
			any.printStackTrace();
		}
	}
	public void saveFlags() {
		String userInfoPath = getDataPath();
		try {
			File aDirectory = new File(userInfoPath);
			aDirectory.mkdirs();
			FileAttributes.setFileAttributes(attributesFor(aDirectory), aDirectory);
			File aFlagsFile = new File(userInfoPath + "seasnPly");
			if(aFlagsFile.exists()) aFlagsFile.delete();
			aFlagsFile.createNewFile();
			FileAttributes.setFileAttributes(attributesFor(aFlagsFile), aFlagsFile);
			DataOutputStream output = new DataOutputStream(new FileOutputStream(aFlagsFile));
			try {
				// Written in the order loadFlags reads them: flag617, then flag633.
				output.writeBoolean(isEnabled());
				output.writeBoolean(Registers.isFlag633());
			} finally {
				output.close();
			}
		} catch (Throwable any) {
			any.printStackTrace();
		}
	}
	private void applyMasks() {
		if(slotNames.size() > 0) {
			// Sorted position i picks register i, and sorted position j picks bit j of its mask;
			// slots without a relation list leave their register unchanged.
			ArrayList sorted = sortedList(slotNames.keySet());
			for(int i=0; i<sorted.size(); i++) {
				String mask = "";
				Integer currentKey = (Integer) sorted.get(i);
				ArrayList related = (ArrayList) relatedNames.get(slotNames.get(currentKey));
				if(related != null) {
					for(int j=0; j<sorted.size(); j++) {
						String otherName = (String) slotNames.get((Integer)sorted.get(j));
						String marker = (related.indexOf(otherName)==-1) ? "0" : "1";
						mask += marker;
					}
					if (mask.equals("")) mask = "0"; 
					// Reversal puts position j at bit j: with three slots and slot 0 related only
					// to slot 2, mask "001" becomes "100" and register 0 gets 4.
					Registers.writeRegistry(i, Integer.parseInt(new StringBuffer(mask).reverse().toString(), 2));
				}
			}
		}
	}
	private FileAttributes attributesFor(File file) {
		try {
			FileAttributes attributes = FileAttributes.getFileAttributes(file);
			// DVB permissions in world, organisation, application order: no world access, read and
			// write for organisation and application.
			FileAccessPermissions permissions = new FileAccessPermissions(false, false, true, true, true, true);
			attributes.setPermissions(permissions);
			return attributes;
		} 
		catch (IOException e) {
			e.printStackTrace();
			// Callers then pass null to setFileAttributes.
			return null;
		}
	}
	private void restoreCurrent(){
		if(isEnabled() && currentSlot == null && slotNames.size() > 0) {
			int lastKey = Registers.readReg620();
			// Zero, or the -1 written by clearSelection, falls back to the lowest-keyed slot.
			if(lastKey > 0) {
				String name = (String) slotNames.get(new Integer(lastKey));
				if(name != null) currentSlot = (EpisodeTimecode) slotsByName.get(name);
			} else {
				ArrayList sorted = sortedList(slotNames.keySet());
				currentSlot = (EpisodeTimecode) slotsByName.get(slotNames.get(sorted.get(0)));
			}
		}
	}
	private void loadRelations() {
		if(slotNames.size() > 0){
			for(int i=0; i<Registers.registerIds.length; i++){
				String currentName = (String) slotNames.get(new Integer(i+1));
				if(currentName != null){
					int mask = Registers.readRegistry(i);
					if(mask > 0) {
						// Decoding reverses applyMasks: in "100" the '1' at j=0 is bit 2 and names
						// key 3, which equals sorted position 2 because reloaded keys run 1..n.
						String aMask = Integer.toString(mask, 2);
						ArrayList maskArray = new ArrayList();
						for(int j=0; j<aMask.length(); j++) {
							if(aMask.charAt(j) == '1') {
								maskArray.add(slotNames.get(new Integer((aMask.length()-1 - j) + 1)));
							}
						}
						relatedNames.put(currentName, maskArray);
					}
				}
			}
		}
		// Reset registers!
		for(int i=0; i<Registers.registerIds.length; i++){
			// The registers stay zero until commit re-encodes the masks.
			Registers.writeRegistry(i, 0);
		}
	}
	private int nextFreeKey() {
		int result = 0;
		for(Iterator it = slotNames.keySet().iterator(); it.hasNext();) {
			Integer key = (Integer) it.next();
			// Gaps are not reused: keys {1,3} give 4, and an empty map gives 1.
			result = Math.max(result, key.intValue());
		}
		return result + 1;
	}
	protected String getRootPath() {
		StringBuffer buffer = new StringBuffer();
		// Path: persistent root, separator, the xlet's dvb.org.id, separator.
		buffer.append(System.getProperty("dvb.persistent.root"));
		buffer.append(File.separator);

		Object orgId = host.getContext().getXletProperty("dvb.org.id");
		buffer.append(orgId);
		buffer.append(File.separator);
		return buffer.toString();
	}
	protected String getDataPath() {
		return Registers.persistentRoot(host);
	}
	private ArrayList sortedList(Set aSet) {
		ArrayList result = new ArrayList(aSet);
		// Keys are Integer, so this is ascending numeric order.
		Collections.sort(result);
		return result;
	}

	// Static accessors to private state.
	static EpisodeTimecode accessCurrentSlot(PersistentUserData data) {
		// Package-level accessors for code outside this class; accessSetPosition returns the value
		// it stored.
		return data.currentSlot;
	}

	static long accessSetPosition(PersistentUserData data, long newPosition) {
		data.position = newPosition;
		return newPosition;
	}

	static int accessPendingIndex(PersistentUserData data) {
		return data.pendingIndex;
	}

	static long accessPosition(PersistentUserData data) {
		return data.position;
	}

	static ArrayList accessRelated(PersistentUserData data) {
		return data.getRelated();
	}

	static HashMap accessSlotsByName(PersistentUserData data) {
		return data.slotsByName;
	}
}
