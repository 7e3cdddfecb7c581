/*
 * Tells a TitleChangeHandler, looked up by registry path, when a title starts and when it ends.
 * initXlet builds the path from the organisation id, the first Xlet argument and a handler name
 * taken from the second argument. startXlet records the title number from PlayerRegisters and
 * reports it. destroyXlet reports it again only if that register has changed since then.
 */
package framework.title;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.PlayerRegisters;

public class TitleBoundXlet implements Xlet {

    private XletContext context;
    private String handlerPath;
    private int titleNumber;

    public void initXlet(XletContext context) throws XletStateChangeException {
        this.context = context;
        handlerPath = "/" + getOrgId() + "/" + getTitleArg() + "/" + getHandlerName();
    }

    public void startXlet() throws XletStateChangeException {
        try {
            // A missing binding or null handler throws here and is ignored, so titleNumber keeps
            // its earlier value.
            TitleChangeHandler handler = (TitleChangeHandler) IxcRegistry.lookup(context, handlerPath);
            titleNumber = PlayerRegisters.getRegister4();
            handler.titleStarted(titleNumber);
        } catch (Exception e) {
        }
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException {
        try {
            // An unchanged register means the same title is still current, so no end is reported.
            if (titleNumber != PlayerRegisters.getRegister4()) {
                TitleChangeHandler handler = (TitleChangeHandler) IxcRegistry.lookup(context, handlerPath);
                handler.titleDestroyed(titleNumber);
            }
        } catch (Exception e) {
        }
    }

    private String getTitleArg() {
        try {
            return ((String[]) context.getXletProperty("javax.tv.xlet.args"))[0];
        } catch (Exception e) {
            return "4000";
        }
    }

    private String getOrgId() {
        return (String) context.getXletProperty("dvb.org.id");
    }

    private String getHandlerName() {
        try {
            String[] args = (String[]) context.getXletProperty("javax.tv.xlet.args");
            // With only one argument, as in ["4000"], the default name is used. A null array
            // throws and ends in the catch with the same result.
            if (args.length <= 1) {
                return "TitleChangeHandler";
            }
            return args[1];
        } catch (Exception e) {
            return "TitleChangeHandler";
        }
    }
}
