/*
 * Reports title start and end to a TitleChangeHandler found through the IxcRegistry. The registry
 * path is built in initXlet from the organisation id and the first Xlet argument, so initXlet must
 * run before any other method. On start it reads the current title from PlayerRegisters. It then
 * starts the application whose AppID is parsed from those same two strings, or, when no such proxy
 * exists or its state is 0, it notifies the handler directly. On destroy it tells the handler the
 * title has ended.
 */
package com.lormevio.bluray.title;

import framework.title.TitleChangeHandler;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;
import org.dvb.io.ixc.IxcRegistry;

import unnamed.PlayerRegisters;
import unnamed.PlayerRegisters2;

public class TitleBoundXlet implements Xlet {

    private XletContext context;
    private String handlerPath;
    private AppProxy appProxy;
    private int titleNumber;

    public void initXlet(XletContext context) throws XletStateChangeException {
        this.context = context;
        // With no org id property and no arguments, this gives
        // "/7FFF0001/4000/TitleChangeHandler".
        handlerPath = "/" + getOrgId() + "/" + getTitleIdArg() + "/TitleChangeHandler";
    }

    public void startXlet() throws XletStateChangeException {
        try {
            titleNumber = PlayerRegisters.getRegister4();
            AppProxy proxy = getAppProxy();
            // When a proxy in any state other than 0 is started, this call sends no notice to the
            // handler.
            if (proxy != null && proxy.getState() != 0) {
                proxy.start();
            } else {
                notifyTitleStarted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyTitleStarted() throws NotBoundException, RemoteException {
        TitleChangeHandler handler = (TitleChangeHandler) IxcRegistry.lookup(context, handlerPath);
        if (handler != null) {
            handler.titleStarted(titleNumber);
        }
    }

    private AppProxy getAppProxy() {
        if (appProxy != null) {
            return appProxy;
        }
        // Both strings are read as hexadecimal, and a non-hex value throws NumberFormatException,
        // which startXlet catches and prints. The proxy is cached after the first lookup.
        int appId = Integer.parseInt(getOrgId(), 16);
        int titleId = Integer.parseInt(getTitleIdArg(), 16);
        appProxy = AppsDatabase.getAppsDatabase().getAppProxy(new AppID(appId, titleId));
        return appProxy;
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException {
        try {
            // isAppBound returns true here, so the handler is told unless a subclass returns false
            // and both registers still match the stored title.
            if (isAppBound() || titleNumber != PlayerRegisters2.readGpr() || titleNumber != PlayerRegisters.getRegister4()) {
                TitleChangeHandler handler = (TitleChangeHandler) IxcRegistry.lookup(context, handlerPath);
                if (handler != null) {
                    handler.titleDestroyed(titleNumber);
                }
            }
        } catch (Exception e) {
        }
    }

    private String getTitleIdArg() {
        try {
            return ((String[]) context.getXletProperty("javax.tv.xlet.args"))[0];
        } catch (Exception e) {
            // This fallback is used when the argument array is absent, empty or not a String
            // array.
            return "4000";
        }
    }

    private String getOrgId() {
        String orgId = (String) context.getXletProperty("dvb.org.id");
        if (orgId == null) {
            return "7FFF0001";
        } else {
            return orgId;
        }
    }

    protected boolean isAppBound() {
        return true;
    }
}
