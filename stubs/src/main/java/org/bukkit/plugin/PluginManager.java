// Stand-in for the Minecraft server's API: keeps listeners' @EventHandler methods and hands each event to them, lowest priority first.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		List<Method> methods = new ArrayList<>(handlers.keySet());
		methods.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
		for (Method method : methods)
			if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
	}
}
