/*
 * Turns an MAnalyzePlan's lists into rounded averages and packs them into five display rows.
 * calculateValue is the shared division step. Each average sums only the positive values and
 * divides by how many there are, so zero or negative entries change neither the sum nor the count.
 * mCalculateProgressStatistics reuses that rule for four clinic figures and adds the clinic total
 * and the currency. Each row is tagged with a type from MTypeProgressEnum and a colour pair.
 */
package com.renrotix.mmodules.mhealthplan.data.utils

import com.renrotix.mmodules.mhealthplan.data.MAverageAnalyzePlan
import com.renrotix.v4.mcore.domain.MAnalyzePlan
import kotlin.math.roundToInt

/**
 * Rounds the quotient to the nearest Int, with halves going up: 7 / 2 = 3.5 gives 4. A zero or
 * negative divider gives 0 instead of dividing, which covers lists with no positive entries.
 */
fun calculateValue(
    dividend : Int,
    divider: Int
) =  if (divider > 0) (dividend / divider.toDouble()).roundToInt() else 0


/**
 * Averages only the positive avgDeductible values: 100, 0 and 50 give 150 / 2 = 75. A null or
 * empty list, or one with no positive value, gives 0.
 */
fun MAnalyzePlan.mCalculateAverageQuery() =
    if (averageDeductibles.isNullOrEmpty()) 0
        else calculateValue(
            averageDeductibles.sumOf { if (it.avgDeductible > 0) it.avgDeductible else 0 },
            averageDeductibles.count { it.avgDeductible > 0 }
        )

/**
 * Uses the same positive-only rule on avgCovered: 80, -1 and 90 give 170 / 2 = 85.
 */
fun MAnalyzePlan.mCalculateAverageTotalCoverage() =
    if (averageCovered.isNullOrEmpty()) 0
        else calculateValue(
            averageCovered.sumOf { if (it.avgCovered > 0) it.avgCovered else 0 },
            averageCovered.count { it.avgCovered > 0 }
        )

/**
 * Builds the rows in a fixed order: province coverage, Lima coverage, province cost, Lima cost,
 * then total clinics. Coverage rows use the percentage type, and cost rows use the coin type and
 * the currency.
 */
fun MAnalyzePlan.mCalculateProgressStatistics(): List<MAverageAnalyzePlan> {

    val statusProvinceCovered: Int
    val statusProvinceDeductible: Int
    val statusLimaCovered: Int
    val statusLimaDeductible: Int

    // With no clinic data, all four averages stay 0 and the rows are still built.
    if (averageClinics.isNullOrEmpty()) {
        statusLimaCovered = 0
        statusProvinceCovered = 0
        statusLimaDeductible = 0
        statusProvinceDeductible = 0
    } else {
        // Each of the four fields is averaged on its own, so a clinic with only a Lima value
        // counts toward the Lima averages only.
        statusLimaCovered = calculateValue(
            averageClinics.sumOf { if (it.avgCoveredLima > 0) it.avgCoveredLima else 0 },
            averageClinics.count { it.avgCoveredLima > 0 }
        )
        statusProvinceCovered = calculateValue(
            averageClinics.sumOf { if (it.avgCoveredProv > 0) it.avgCoveredProv else 0 },
            averageClinics.count { it.avgCoveredProv > 0 }
        )
        statusLimaDeductible = calculateValue(
            averageClinics.sumOf { if (it.avgDeductibleLima > 0) it.avgDeductibleLima else 0 },
            averageClinics.count { it.avgDeductibleLima > 0 }
        )
        statusProvinceDeductible = calculateValue(
            averageClinics.sumOf { if (it.avgDeductibleProv > 0) it.avgDeductibleProv else 0 },
            averageClinics.count { it.avgDeductibleProv > 0 }
        )
    }

    val totalClinics = mCalculateTotalClinics()
    val currency = mCurrency()

    return mutableListOf<MAverageAnalyzePlan>().apply {
        add(
            MAverageAnalyzePlan(
                "Cobertura total\nProvincias",
                "Promedio",
                statusProvinceCovered,
                MTypeProgressEnum.PERCENTAGE.type,
                "",
                "#4cff8d",
                "#10c176",
                false
            )
        )
        add(
            MAverageAnalyzePlan(
                "Cobertura total\nLima",
                "Promedio",
                statusLimaCovered,
                MTypeProgressEnum.PERCENTAGE.type,
                "",
                "#4cff8d",
                "#10c176",
                false
            )
        )
        add(
            MAverageAnalyzePlan(
                "Costo consultas\nProvincias",
                "Promedio",
                statusProvinceDeductible,
                MTypeProgressEnum.COIN.type,
                currency,
                "#43c9ff",
                "#62b3ff",
                true
            )
        )
        add(
            MAverageAnalyzePlan(
                "Costo consultas\nLima",
                "Promedio",
                statusLimaDeductible,
                MTypeProgressEnum.COIN.type,
                currency,
                "#43c9ff",
                "#62b3ff",
                true
            )
        )
        // This row holds a plain count, so it has no subtitle, no currency and the NONE type.
        add(
            MAverageAnalyzePlan(
                "Total de\nclínicas",
                "",
                totalClinics,
                MTypeProgressEnum.NONE.type,
                "",
                "#fd847d",
                "#ff6058",
                true
            )
        )
    }
}

/**
 * Counts every entry in totalClinics, without the positive filter used by the averages.
 */
fun MAnalyzePlan.mCalculateTotalClinics() = totalClinics.size

/**
 * Takes the currency from the first clinic entry only, and gives an empty string when there is
 * none.
 */
fun MAnalyzePlan.mCurrency() = averageClinics.firstOrNull()?.currency ?: ""

/** The plain forms of [mCalculateAverageQuery], [mCalculateAverageTotalCoverage] and [mCurrency], as the home calls them. */
@JvmName("mCalculateAverageQueryOf")
fun mCalculateAverageQuery(data: MAnalyzePlan) = data.mCalculateAverageQuery()
/**
 * Like the line above, each plain form needs its own JVM name, because the extension form compiles
 * to a static method with the same name and parameter type.
 */
@JvmName("mCalculateAverageTotalCoverageOf")
fun mCalculateAverageTotalCoverage(data: MAnalyzePlan) = data.mCalculateAverageTotalCoverage()
@JvmName("mCurrencyOf")
fun mCurrency(data: MAnalyzePlan) = data.mCurrency()
