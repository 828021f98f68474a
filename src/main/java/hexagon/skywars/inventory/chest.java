package hexagon.skywars.inventory;

import hexagon.skywars.api.xml.node.Node;
import hexagon.skywars.xml.XMLReaderElement;
import hexagon.skywars.xml.utils.fileReader;

import java.io.File;
import java.util.Random;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class chest {
	
	public static void put(Chest chestBlock) {
		  Inventory inv = chestBlock.getBlockInventory();
		  File f = new File("plugins/SkyWars/chest.xml");
		  String xmls = fileReader.read(f);

		    Random random = new Random();
		    // Clearing first makes the chest hold only this fill's items.
		    inv.clear();
		    // At most 1024 item nodes are read.
		    for (int i =0;i<1024;i++) {
		    	if (new XMLReaderElement(xmls).hasNode("item")) {
		    Node nd = new XMLReaderElement(xmls).getNode("item");
		    
		 // nextInt(100) gives 0 to 99, so the percentage is the chance in a hundred: 0 never hits
		 // and 100 always hits.
		 if (random.nextInt(100) < Integer.parseInt(nd.getValue("percentage"))) {
		    	// Place the item into a random slot of the chest
		     inv.setItem(random.nextInt(27), new ItemStack(Integer.parseInt(nd.getValue("id")),Integer.parseInt(nd.getValue("amount"))));
		    }
		 // Advance to the next item node
		 xmls = new XMLReaderElement(xmls).getNode("item").push();
		  }
		   
	  }
	}	

}
