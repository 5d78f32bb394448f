/*
 * Declares one accessor through which an implementer hands over its ResultData.
 */
package app.parcel;

import app.result.ResultData;

public interface ResultProvider {
    ResultData getResult();
}
