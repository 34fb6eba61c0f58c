// Replacement for MassiveCore's stored entity: its public fields are what the store writes and reads.
package com.massivecraft.massivecore.store;

public abstract class Entity<E extends Entity<E>>
{
}
