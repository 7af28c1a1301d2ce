/*
 * Defines the light and dark colour schemes as packed Compose colour values, all computed once
 * when the class initializes. Each field is the result of ColorKt.Color applied to a fixed numeric
 * colour, and the static block runs its calls strictly in order, so the scheme fields are set only
 * after the leading calls, including the reads of KLineColorConfig.upColor and downColor. Many
 * roles share the same argument, both inside a scheme and across the two, so changing one colour
 * usually means updating its partners by hand.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;

import com.selsaren.lib.flutter.KLineColorConfig;

public abstract class ColorPalette {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Light scheme roles; being static final, each must be assigned exactly once in the static
     * block, or the class does not compile.
     */
    public static final long lightPrimary;
    public static final long lightOnPrimary;
    public static final long lightPrimaryContainer;
    public static final long lightOnPrimaryContainer;
    public static final long lightSecondary;
    public static final long lightOnSecondary;
    public static final long lightSecondaryContainer;
    public static final long lightOnSecondaryContainer;
    public static final long lightTertiary;
    public static final long lightOnTertiary;
    public static final long lightTertiaryContainer;
    public static final long lightOnTertiaryContainer;
    public static final long lightError;
    public static final long lightOnError;
    public static final long lightErrorContainer;
    public static final long lightOnErrorContainer;
    public static final long lightOutline;
    public static final long lightBackground;
    public static final long lightOnBackground;
    public static final long lightSurface;
    public static final long lightOnSurface;
    public static final long lightSurfaceVariant;
    public static final long lightOnSurfaceVariant;
    public static final long lightInverseSurface;
    public static final long lightInverseOnSurface;
    public static final long lightInversePrimary;
    public static final long lightSurfaceTint;
    public static final long lightOutlineVariant;
    public static final long lightScrim;
    /**
     * Dark scheme roles, one for each light role, under the same once-only assignment rule.
     */
    public static final long darkPrimary;
    public static final long darkOnPrimary;
    public static final long darkPrimaryContainer;
    public static final long darkOnPrimaryContainer;
    public static final long darkSecondary;
    public static final long darkOnSecondary;
    public static final long darkSecondaryContainer;
    public static final long darkOnSecondaryContainer;
    public static final long darkTertiary;
    public static final long darkOnTertiary;
    public static final long darkTertiaryContainer;
    public static final long darkOnTertiaryContainer;
    public static final long darkError;
    public static final long darkOnError;
    public static final long darkErrorContainer;
    public static final long darkOnErrorContainer;
    public static final long darkOutline;
    public static final long darkBackground;
    public static final long darkOnBackground;
    public static final long darkSurface;
    public static final long darkOnSurface;
    public static final long darkSurfaceVariant;
    public static final long darkOnSurfaceVariant;
    public static final long darkInverseSurface;
    public static final long darkInverseOnSurface;
    public static final long darkInversePrimary;
    public static final long darkSurfaceTint;
    public static final long darkOutlineVariant;
    public static final long darkScrim;

    static {
        ColorKt.Color(4294967295L);
        ColorKt.Color(4287401630L);
        ColorKt.Color(4284835443L);
        ColorKt.Color(4284043775L);
        ColorKt.Color(4283063295L);
        ColorKt.Color(4294953984L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4289441713L);
        ColorKt.Color(4280861065L);
        ColorKt.Color(4280861065L);
        ColorKt.Color(4294065269L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4287401630L);
        ColorKt.Color(4294953984L);
        ColorKt.Color(872401920);
        ColorKt.Color(4289441713L);
        ColorKt.Color(4280953395L);
        ColorKt.Color(4280229670L);
        ColorKt.Color(4281611328L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(872415231);
        ColorKt.Color(4282927193L);
        ColorKt.Color(4278190080L);
        // KLineColorConfig values are read here, during this class's static initialization, rather
        // than being fixed numbers.
        ColorKt.Color(KLineColorConfig.upColor);
        ColorKt.Color(KLineColorConfig.downColor);
        ColorKt.Color(4284960932L);
        ColorKt.Color(4287036528L);
        // Within the light scheme, lightSurfaceTint reuses the lightPrimary value 4284960932L,
        // lightBackground and lightSurface share 4294966270L, and lightOnBackground and
        // lightOnSurface share 4280032031L.
        lightPrimary = ColorKt.Color(4284960932L);
        lightOnPrimary = ColorKt.Color(4294967295L);
        lightPrimaryContainer = ColorKt.Color(4293582335L);
        lightOnPrimaryContainer = ColorKt.Color(4280352861L);
        lightSecondary = ColorKt.Color(4284636017L);
        lightOnSecondary = ColorKt.Color(4294967295L);
        lightSecondaryContainer = ColorKt.Color(4293451512L);
        lightOnSecondaryContainer = ColorKt.Color(4280097067L);
        lightTertiary = ColorKt.Color(4286403168L);
        // The light on-colours for primary, secondary, tertiary and error all use the same value
        // 4294967295L.
        lightOnTertiary = ColorKt.Color(4294967295L);
        lightTertiaryContainer = ColorKt.Color(4294957284L);
        lightOnTertiaryContainer = ColorKt.Color(4281405725L);
        lightError = ColorKt.Color(4289930782L);
        lightOnError = ColorKt.Color(4294967295L);
        lightErrorContainer = ColorKt.Color(4294565596L);
        lightOnErrorContainer = ColorKt.Color(4282453515L);
        lightOutline = ColorKt.Color(4286149758L);
        lightBackground = ColorKt.Color(4294966270L);
        lightOnBackground = ColorKt.Color(4280032031L);
        lightSurface = ColorKt.Color(4294966270L);
        lightOnSurface = ColorKt.Color(4280032031L);
        lightSurfaceVariant = ColorKt.Color(4293386476L);
        lightOnSurfaceVariant = ColorKt.Color(4282991951L);
        lightInverseSurface = ColorKt.Color(4281413683L);
        lightInverseOnSurface = ColorKt.Color(4294242292L);
        lightInversePrimary = ColorKt.Color(4291869951L);
        ColorKt.Color(4278190080L);
        lightSurfaceTint = ColorKt.Color(4284960932L);
        lightOutlineVariant = ColorKt.Color(4291478736L);
        lightScrim = ColorKt.Color(4278190080L);
        // The dark scheme mirrors the light one: each dark on-container colour equals the matching
        // light container colour, for example darkOnPrimaryContainer and lightPrimaryContainer
        // both use 4293582335L.
        darkPrimary = ColorKt.Color(4287036528L);
        darkOnPrimary = ColorKt.Color(4281867890L);
        darkPrimaryContainer = ColorKt.Color(4283381643L);
        darkOnPrimaryContainer = ColorKt.Color(4293582335L);
        darkSecondary = ColorKt.Color(4287401630L);
        darkOnSecondary = ColorKt.Color(4281544001L);
        darkSecondaryContainer = ColorKt.Color(4283057240L);
        darkOnSecondaryContainer = ColorKt.Color(4293451512L);
        darkTertiary = ColorKt.Color(4293900488L);
        darkOnTertiary = ColorKt.Color(4282983730L);
        darkTertiaryContainer = ColorKt.Color(4284693320L);
        darkOnTertiaryContainer = ColorKt.Color(4294957284L);
        darkError = ColorKt.Color(4294097077L);
        darkOnError = ColorKt.Color(4284486672L);
        darkErrorContainer = ColorKt.Color(4287372568L);
        darkOnErrorContainer = ColorKt.Color(4294565596L);
        darkOutline = ColorKt.Color(4287860633L);
        // darkBackground and darkSurface take lightOnBackground's value 4280032031L, and
        // darkOnBackground and darkOnSurface share 4293321189L, which darkInverseSurface also
        // uses.
        darkBackground = ColorKt.Color(4280032031L);
        darkOnBackground = ColorKt.Color(4293321189L);
        darkSurface = ColorKt.Color(4280032031L);
        darkOnSurface = ColorKt.Color(4293321189L);
        // darkSurfaceVariant and darkOutlineVariant share lightOnSurfaceVariant's 4282991951L,
        // while darkOnSurfaceVariant reuses lightOutlineVariant's 4291478736L.
        darkSurfaceVariant = ColorKt.Color(4282991951L);
        darkOnSurfaceVariant = ColorKt.Color(4291478736L);
        darkInverseSurface = ColorKt.Color(4293321189L);
        darkInverseOnSurface = ColorKt.Color(4281413683L);
        // Inverse and tint roles swap across schemes: darkInversePrimary takes lightPrimary's
        // value and darkSurfaceTint takes lightInversePrimary's 4291869951L.
        darkInversePrimary = ColorKt.Color(4284960932L);
        ColorKt.Color(4278190080L);
        darkSurfaceTint = ColorKt.Color(4291869951L);
        darkOutlineVariant = ColorKt.Color(4282991951L);
        // Both scrim colours use 4278190080L.
        darkScrim = ColorKt.Color(4278190080L);
    }
}
