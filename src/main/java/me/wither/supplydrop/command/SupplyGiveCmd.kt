/*
 * Handles the give subcommand. It reads a target player and an optional amount, builds that many
 * summoner items from SpawnItemConf, tags them with an NBT key and adds them to the player's
 * inventory. Feedback text comes from the ItemGive section of Conf's messages map.
 */
package me.wither.supplydrop.command

import com.massivecraft.massivecore.command.type.primitive.TypeInteger
import com.massivecraft.massivecore.command.type.sender.TypePlayer
import com.massivecraft.massivecore.mixin.MixinMessage
import com.massivecraft.massivecore.util.MUtil
import com.massivecraft.massivecore.util.Txt

import kotlin.jvm.JvmStatic

import me.wither.supplydrop.entity.Conf
import me.wither.supplydrop.entity.SpawnItemConf

import org.bukkit.entity.Player
import org.stellardev.galacticlib.item.ItemStackWrapper
import org.stellardev.galacticlib.util.NbtUtil
import org.stellardev.galacticlib.util.TxtUtil

class SupplyGiveCmd : SupplyCommand() {

    //CONSTRUCTORS
    init {
        // Aliases
        this.aliases = MUtil.list("give")

        this.desc = "Gives given player a supply drop summoner"

        // Parameters
        this.addParameter(TypePlayer.get(), "player")
        // Index 1 with the default "1" makes the amount optional, so a plain give hands out one
        // item.
        this.addParameter(1,TypeInteger.get(),"amount","1")
    }
    //METHODS

    override fun perform() {
        val player = (this.readArg() as Player).player
        val amount = (this.readArg(1) as Number).toInt()
        // Zero or negative amounts stop here before any item is built; for example, amount 0 only
        // sends the error.
        if(amount <1){
            MixinMessage.get().messageOne(this.sender,Txt.parse("&cAmount cannot be less then 1."))
            return
        }
        if(player == null){
            MixinMessage.get().messageOne(this.sender,Txt.parse("&cUnknown player."))
            return
        }
        val item = SpawnItemConf.get().spawnItem
        var stack = ItemStackWrapper(item.material,amount,0,item.itemName,item.lore).toItemStack()
        // The SupplyDropItem key set to 1 marks the stack as a summoner, and the stack returned by
        // setKey replaces the untagged one.
        stack = NbtUtil.setKey(stack,"SupplyDropItem",1)
        player.inventory.addItem(stack)
        // tell sender that item was given
        if(this.sender is Player){
            this.sender.sendMessage(TxtUtil.parseAndReplace(Conf.get().messages["ItemGive"]!!["Sender"],"{player}",player.name,"{amount}",amount.toString()))
        }else{
            // toBoolean gives true only for "true" in any letter case, so a missing or different
            // ReceiverEnabled value keeps the receiver silent.
            if(Conf.get().messages["ItemGive"]!!["ReceiverEnabled"].toBoolean()){
                player.sendMessage(TxtUtil.parseAndReplace(Conf.get().messages["ItemGive"]!!["Receiver"],"{player}",player.name,"{amount}",amount.toString()))
            }
        }
    }

    //INSTANCE & CONSTRUCT
    companion object {
        @JvmStatic
        private val i = SupplyGiveCmd()

        @JvmStatic
        fun get(): SupplyGiveCmd {
            return i
        }

    }
}
