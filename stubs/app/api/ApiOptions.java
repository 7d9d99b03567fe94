/*
 * Stand-in for Play services' Api.ApiOptions.NoOptions (renamed by the minifier).
 */
package app.api;

public class ApiOptions {
    public static final ApiOptions NONE = new ApiOptions();
}
