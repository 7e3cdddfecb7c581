package unnamed;

import java.util.HashMap;

public class PositionIndex extends PlayItem
{
    private HashMap positions;

    public int getPosition(Language streamid)
    {
        Integer temp = (Integer)this.positions.get(streamid);
        // A language with no entry falls back to the English position.
        return temp == null ? this.getPosition(Language.ENGLISH) : temp;
    }
}
