/*
 * Holds one DefaultRenderer, created at class load and returned by every call.
 */
package unnamed;

public class RendererHolder
{
    public static StatusFlags getRenderer()
    {
        return renderer;
    }

    private RendererHolder()
    {
    }

    private static StatusFlags renderer = new DefaultRenderer();

}
