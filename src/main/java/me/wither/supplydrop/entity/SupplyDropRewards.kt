/*
 * Pairs a list of reward strings with the chance value that goes with them.
 */
package me.wither.supplydrop.entity

class SupplyDropRewards(val rewards: MutableList<String>, val chance: Double)
