/*
 * Maps key-code sequences to action numbers in a tree of StateHolder nodes keyed by Integer, with
 * the last code of each sequence at the root. put adds or updates a sequence and tracks the
 * longest length in maxDepth. lookup folds key groups into shared codes, keeps the latest maxDepth
 * codes newest first in recent, and walks the tree from the newest code. All state is static and
 * shared by every caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class PrefixCache
{
    private static HashMap root = new HashMap();
    private static ArrayList recent = new ArrayList();
    private static int maxDepth = 1;

    public static void put(int[] codes, int action)
    {
        HashMap map = root;

        // maxDepth only grows, and it bounds how many recent codes lookup keeps.
        if (codes.length > maxDepth)
        {
            maxDepth = codes.length;
        }

        for (int count = codes.length - 1; count >= 0; --count)
        {
            // Integer keys match by equals, so a freshly boxed value finds the stored node.
            StateHolder node = (StateHolder)map.get(new Integer(codes[count]));

            if (node == null)
            {
                // Keeps codes[0..count]. For put([5,7]) on an empty root, 7 is missing, so
                // insertPath builds 7 then 5.
                int[] prefix = new int[count + 1];
                System.arraycopy(codes, 0, prefix, 0, prefix.length);
                insertPath(map, prefix, action);
                return;
            }

            map = node.getMap();

            // A path that already exists just has its value replaced on the node for codes[0].
            if (count == 0)
            {
                StateHolder.setValue(node, action);
            }
        }
    }

    public static int lookup(int code)
    {
        // Track-skip, arrow, trick-play and colour keys each collapse to one code, so a single
        // stored entry covers the whole group.
        if (StreamCodes.isTrackSkipKey(code))
        {
            code = -40;
        }
        else if (StreamCodes.isArrowKey(code))
        {
            code = -10;
        }
        else if (StreamCodes.isTrickPlayKey(code))
        {
            code = -30;
        }
        else if (StreamCodes.isColourKey(code))
        {
            code = -20;
        }

        // recent holds at most maxDepth codes; the oldest is dropped before the new code goes in
        // at index 0.
        if (recent.size() == maxDepth)
        {
            recent.remove(maxDepth - 1);
        }

        StateHolder node;
        recent.add(0, new Integer(code));
        HashMap map = root;
        node = null;

        for (int r = 0; r < recent.size(); ++r)
        {
            node = (StateHolder)map.get((Integer)recent.get(r));

            if (node == null)
            {
                return -1;
            }

            // The first node on the path with a set value wins, so a shorter sequence shadows a
            // longer one that ends with it. With [5,7] mapped to A and [7] to B, pressing 5 then 7
            // finds B at the root.
            if (node.getValue() != -1)
            {
                return node.getValue();
            }

            map = node.getMap();
        }

        // Reaching this point means every node passed had no set value, so the result is -1 here
        // as well.
        if (node != null)
        {
            return node.getValue();
        }
        else
        {
            return -1;
        }
    }

    /**
     * Builds a new node for each code from last to first, each nested under the one before, and
     * gives the action only to the deepest node, for codes[0].
     */
    private static void insertPath(HashMap map, int[] codes, int action)
    {
        StateHolder node = null;

        for (int count = codes.length - 1; count >= 0; --count)
        {
            node = new StateHolder();
            map.put(new Integer(codes[count]), node);
            map = node.getMap();
        }

        if (node != null)
        {
            StateHolder.setValue(node, action);
        }
    }
}
