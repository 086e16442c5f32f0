package com.renrotix.mmodules.mhealth.nutrition.enums

/**
 * The BMI class of a diagnosis, as its level: under 18.5 underweight, under 25 normal, under 30
 * overweight, else obesity.
 */
enum class ClassificationIMCEnum(val type: Int) {
    UNDERWEIGHT(1),
    NORMAL(2),
    OVERWEIGHT(3),
    OBESITY(4)
}
