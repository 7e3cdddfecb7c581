package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static trie of int codes stored last-to-first. lookup matches it against the most recent codes,
 * newest first.
 */
public class PrefixCache
{
    private static HashMap root = new HashMap();
    private static ArrayList recent = new ArrayList();
    private static int maxDepth = 1;

    /**
     * Walks from the last code to the first. At the first missing node, the rest of the path is
     * created by insertPath.
     */
    public static void put(int[] mks, int flags)
    {
        HashMap temp = root;

        // maxDepth caps the lookup history at the longest sequence ever put.
        if (mks.length > maxDepth)
        {
            maxDepth = mks.length;
        }

        HashMap prev;

        for (int count = mks.length - 1; count >= 0; --count)
        {
            prev = temp;
            StateHolder t1 = (StateHolder)temp.get(new Integer(mks[count]));

            if (t1 == null)
            {
                // Keeps mks[0..count]. For put([5,7]) on an empty root, 7 is missing, so
                // insertPath builds 7 then 5.
                int[] newmks = new int[count + 1];
                System.arraycopy(mks, 0, newmks, 0, newmks.length);
                insertPath(prev, newmks, flags);
                return;
            }

            temp = t1.getMap();

            // A path that already exists just has its value replaced on the node for mks[0].
            if (count == 0)
            {
                StateHolder.setValue(t1, flags);
            }
        }
    }

    public static int lookup(int mks)
    {
        // Codes in a group collapse to one key, -10 to -40. The fourth group is tested first, so
        // it wins for codes in several groups.
        if (StreamCodes.isTrackSkipKey(mks))
        {
            mks = -40;
        }
        else if (StreamCodes.isArrowKey(mks))
        {
            mks = -10;
        }
        else if (StreamCodes.isTrickPlayKey(mks))
        {
            mks = -30;
        }
        else if (StreamCodes.isColourKey(mks))
        {
            mks = -20;
        }

        // The oldest entry is dropped before the new one goes in front, keeping size at most
        // maxDepth.
        if (recent.size() == maxDepth)
        {
            recent.remove(maxDepth - 1);
        }

        StateHolder temp;
        recent.add(0, new Integer(mks));
        HashMap session = root;
        temp = null;

        // The first node along the history with a value other than -1 wins. A missing node means
        // no match (-1).
        for (int r = 0; r < recent.size(); ++r)
        {
            temp = (StateHolder)session.get((Integer)recent.get(r));

            if (temp == null)
            {
                return -1;
            }

            if (temp.getValue() != -1)
            {
                return temp.getValue();
            }

            session = temp.getMap();
        }

        if (temp != null)
        {
            return temp.getValue();
        }
        else
        {
            return -1;
        }
    }

    /**
     * Builds a chain last-to-first and stores the value only on the deepest node. An empty array
     * adds nothing.
     */
    private static void insertPath(HashMap hm, int[] mks, int flags)
    {
        StateHolder temp = null;

        for (int count = mks.length - 1; count >= 0; --count)
        {
            temp = new StateHolder();
            hm.put(new Integer(mks[count]), temp);
            hm = temp.getMap();
        }

        if (temp != null)
        {
            StateHolder.setValue(temp, flags);
        }
    }
}
