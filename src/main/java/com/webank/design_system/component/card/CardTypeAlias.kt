package com.webank.design_system.component.card
