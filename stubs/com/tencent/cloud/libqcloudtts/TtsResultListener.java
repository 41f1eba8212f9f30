// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): results of
// TtsController.synthesize, delivered on the controller's worker thread in call order. The stand-in
// delivers audio through the six-argument onSynthesizeData.
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {

    void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType);

    void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType, String requestId);

    void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType, String requestId,
                          String responseJson);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo offlineAuthInfo);

    void onError(TtsError error, String utteranceId, String text);
}
