package com.valmeza.etas.implememt;

import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaTemplateUpdaterCallback;
import com.valmeza.etas.utils.IfaaClient;

import org.json.JSONObject;

/**
 * Records a new biometric template id (e.g. after the user enrolled other fingers) at the
 * server, proven by a signed challenge after the user verifies.
 */
public class IfaaTemplateUpdater extends IfaaTask {
    private final IfaaTemplateUpdaterCallback callback;
    private final String templateId;

    public IfaaTemplateUpdater(IfaaBaseInfo info, IfaaTemplateUpdaterCallback callback, String templateId,
                               IfaaClient client) {
        super(info, client);
        this.callback = callback;
        this.templateId = templateId;
    }

    @Override
    void execute() throws Exception {
        if (prove("template_update", new JSONObject().put("templateId", templateId)) != null) {
            callback.onSuccess();
        }
    }

    @Override
    void fail(IFAAErrorCodeEnum code, String msg) {
        callback.onError(code, msg);
    }
}
