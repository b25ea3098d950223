/*
 * Stand-in for China Telecom's billing SDK (see EgamePay): its result listener.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorCode);

	void paySuccess(Map<String, String> params);
}
