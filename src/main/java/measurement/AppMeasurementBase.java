/*
 * Abstract base that adds no members of its own to AppMeasurementService.
 */
package measurement;

import analytics.AppMeasurementService;

public abstract class AppMeasurementBase implements AppMeasurementService {
}
